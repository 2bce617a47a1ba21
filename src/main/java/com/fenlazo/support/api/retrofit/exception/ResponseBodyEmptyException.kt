/*
 * An IOException with no message, used to signal a response with no body.
 */
package com.fenlazo.support.api.retrofit.exception

import java.io.IOException

class ResponseBodyEmptyException : IOException()
