package com.fenlazo.support.api

/**
 * Performance data a rowing machine records over Bluetooth, sent with the end of a training.
 */
class TrainingBleRecPerformanceDto
