/*
 * Returns the shared ApiManager instance held by ApiManager.Holder each time it is called.
 */
package com.fenlazo.support.api


internal object ApiManagerInstanceLambda : Function0<ApiManager> {

    override fun invoke(): ApiManager {
        return ApiManager.Holder.INSTANCE
    }
}
