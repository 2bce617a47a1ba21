package com.fenlazo.support.train.listener;

/**
 * Live training data, sent each time a device reports. The same slots carry each machine's own
 * readings (an ab roller sends its front, right and left counts in the first three).
 */
public interface OnTrainDataChangedListener {
    /**
     * @param resist       resistance level
     * @param rpm          cadence (strokes a minute on a rower)
     * @param power        power in watts
     * @param speed        speed
     * @param distance     distance so far
     * @param calorie      calories so far
     * @param trainTime    training time so far
     * @param heartRate    heart rate now
     * @param powerAvg     average power
     * @param heartRateAvg average heart rate
     */
    void onTrainDataChanged(int resist, int rpm, int power, double speed, double distance, double calorie,
                            long trainTime, int heartRate, int powerAvg, int heartRateAvg);
}
