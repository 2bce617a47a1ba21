package com.fenlazo.support.api

/**
 * Per-stroke data a rowing machine records over Bluetooth, sent with the end of a training.
 */
class TrainingBleRecRowInfoDto
