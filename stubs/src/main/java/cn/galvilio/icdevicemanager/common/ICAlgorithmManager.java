// Stand-in for the scale SDK's body-composition algorithms (cn.galvilio.icdevicemanager is not served): textbook formulas.
package cn.galvilio.icdevicemanager.common;

/**
 * Body composition from weight, height, age, sex and impedance. Fat-free mass comes from the
 * impedance index (Kyle 2001, with a typical reactance) when the impedance is in the range of a
 * body reading, else from the BMI (Deurenberg 1991). Sex is the ordinal of ICSexType: 1 is male.
 */
public class ICAlgorithmManager {
    private static final double TYPICAL_REACTANCE = 50;

    private static double round1(double value) {
        return Math.round(value * 10) / 10.0;
    }

    private static boolean male(int sex) {
        return sex == 1;
    }

    public static double getBMI(double weightKg, int heightCm, int bfaType, int peopleType) {
        if (heightCm <= 0) {
            return 0;
        }
        double m = heightCm / 100.0;
        return round1(weightKg / (m * m));
    }

    private static double fatFreeMass(double imp, int sex, int age, double weightKg, int heightCm) {
        if (imp >= 150 && imp <= 1500 && heightCm > 0) {
            double ffm = -4.104 + 0.518 * heightCm * heightCm / imp + 0.231 * weightKg
                    + 0.130 * TYPICAL_REACTANCE + 4.229 * (male(sex) ? 1 : 0);
            return Math.max(0.3 * weightKg, Math.min(weightKg * 0.97, ffm));
        }
        double bmi = getBMI(weightKg, heightCm, 0, 0);
        double fat = 1.2 * bmi + 0.23 * age - 10.8 * (male(sex) ? 1 : 0) - 5.4;
        fat = Math.max(3, Math.min(70, fat));
        return weightKg * (1 - fat / 100);
    }

    public static double getBodyFatPercent(double imp, double imp2, int sex, int age, double weightKg, int heightCm, int bfaType, int peopleType) {
        if (weightKg <= 0) {
            return 0;
        }
        return round1((1 - fatFreeMass(imp, sex, age, weightKg, heightCm) / weightKg) * 100);
    }

    public static double getSubcutaneousFatPercent(double imp, double imp2, int sex, int age, double weightKg, int heightCm, int bfaType, int peopleType) {
        return round1(getBodyFatPercent(imp, imp2, sex, age, weightKg, heightCm, bfaType, peopleType) * 0.9);
    }

    /** A visceral fat rating, 1 to 30. */
    public static double getVisceralFat(double imp, double imp2, int sex, int age, double weightKg, int heightCm, int bfaType, int peopleType) {
        double fat = getBodyFatPercent(imp, imp2, sex, age, weightKg, heightCm, bfaType, peopleType);
        double rating = (fat - (male(sex) ? 10 : 18)) * 0.5 + age * 0.08;
        return Math.max(1, Math.min(30, Math.round(rating)));
    }

    public static double getBoneMass(double imp, double imp2, int sex, int age, double weightKg, int heightCm, int bfaType, int peopleType) {
        if (weightKg <= 0) {
            return 0;
        }
        return round1(fatFreeMass(imp, sex, age, weightKg, heightCm) * 0.055);
    }

    public static double getMusclePercent(double imp, double imp2, int sex, int age, double weightKg, int heightCm, int bfaType, int peopleType) {
        if (weightKg <= 0) {
            return 0;
        }
        double ffm = fatFreeMass(imp, sex, age, weightKg, heightCm);
        return round1((ffm - ffm * 0.055) / weightKg * 100);
    }

    /** Katch-McArdle, kcal a day. */
    public static double getBMR(double imp, double imp2, int sex, int age, double weightKg, int heightCm, int bfaType, int peopleType) {
        if (weightKg <= 0) {
            return 0;
        }
        return Math.round(370 + 21.6 * fatFreeMass(imp, sex, age, weightKg, heightCm));
    }

    public static double getMoisturePercent(double imp, double imp2, int sex, int age, double weightKg, int heightCm, int bfaType, int peopleType) {
        if (weightKg <= 0) {
            return 0;
        }
        return round1(fatFreeMass(imp, sex, age, weightKg, heightCm) * 0.73 / weightKg * 100);
    }

    public static double getProtein(double imp, double imp2, int sex, int age, double weightKg, int heightCm, int bfaType, int peopleType) {
        if (weightKg <= 0) {
            return 0;
        }
        double ffm = fatFreeMass(imp, sex, age, weightKg, heightCm);
        return round1((ffm - ffm * 0.73 - ffm * 0.055) / weightKg * 100);
    }

    /** Skeletal muscle as a share of weight (Janssen: about 0.566 of fat-free mass). */
    public static double getSkeletalMuscle(double imp, double imp2, int sex, int age, double weightKg, int heightCm, int bfaType, int peopleType) {
        if (weightKg <= 0) {
            return 0;
        }
        return round1(fatFreeMass(imp, sex, age, weightKg, heightCm) * 0.566 / weightKg * 100);
    }

    /** The age whose typical body fat matches this one, 18 to 80. */
    public static Double getPhysicalAge(double imp, double imp2, int sex, int age, double weightKg, int heightCm, int bfaType, int peopleType) {
        double fat = getBodyFatPercent(imp, imp2, sex, age, weightKg, heightCm, bfaType, peopleType);
        double typical = male(sex) ? 15 + 0.1 * (age - 20) : 23 + 0.1 * (age - 20);
        double physical = age + (fat - typical) * 0.8;
        return (double) Math.max(18, Math.min(80, Math.round(physical)));
    }
}
