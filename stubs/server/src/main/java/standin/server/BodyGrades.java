// Stand-in backend server: body grades and the fat-burning figures computed from body data and training records.
package standin.server;

import com.google.gson.JsonObject;

import java.util.List;

/** Grades of one scale measurement (1 low, 2 standard, 3 high) against the user's last recorded one. */
final class BodyGrades {
    /** The body type names by grade 1 to 9, as the body data cells colour and draw them (UserBodyRvAdapter). */
    private static final String[] BODY_TYPES = {"隐性胖", "偏胖型", "结实偏胖型", "缺乏肌肉型", "标准型", "标准肌肉型", "偏瘦型", "偏瘦肌肉型", "健美肌肉型"};

    private BodyGrades() {
    }

    static JsonObject grade(Store store, JsonObject user, JsonObject m) {
        JsonObject g = new JsonObject();
        double height = Math.max(100, Store.dbl(user, "height")) / 100.0;
        double wt = Store.dbl(m, "wt");
        double bmi = Math.round(wt / (height * height) * 10) / 10.0;
        boolean male = Store.lng(user, "sex") == 0;
        double bfr = Store.dbl(m, "bfr");
        g.addProperty("wt", wt);
        g.addProperty("bmi", bmi);
        g.addProperty("bfr", bfr);
        g.addProperty("height", (int) Store.dbl(user, "height"));
        g.addProperty("bodyAge", (int) Store.dbl(m, "bodyAge"));
        g.addProperty("boneMass", Store.dbl(m, "boneMass"));
        g.addProperty("muscleRate", Store.dbl(m, "muscle"));
        g.addProperty("proteinRate", Store.dbl(m, "protein"));
        g.addProperty("moistureRate", Store.dbl(m, "moisture"));
        g.addProperty("skeletalMuscleRate", Store.dbl(m, "skeletalMuscle"));
        g.addProperty("visceralFatIndex", Store.dbl(m, "visceralFat"));
        g.addProperty("subcutaneousFat", Store.dbl(m, "subcutaneousFat"));
        grade(g, "bmi", bmi, 18.5, 24);
        grade(g, "bfr", bfr, male ? 10 : 20, male ? 20 : 30);
        double low = 18.5 * height * height;
        double high = 24 * height * height;
        grade(g, "wt", wt, low, high);
        g.addProperty("minWt", Math.round(low * 10) / 10.0);
        g.addProperty("maxWt", Math.round(high * 10) / 10.0);
        // The body cells read visceral fat on its own scale: 1 standard (a rating up to 9), above it high.
        int visceral = Store.dbl(m, "visceralFat") <= 9 ? 1 : 2;
        g.addProperty("visceralFatIndexGrade", visceral);
        g.addProperty("visceralFatIndexGradeContent", visceral == 1 ? "标准" : "偏高");
        grade(g, "muscleRate", Store.dbl(m, "muscle"), male ? 40 : 30, male ? 60 : 50);
        grade(g, "moistureRate", Store.dbl(m, "moisture"), male ? 55 : 45, male ? 65 : 60);
        grade(g, "proteinRate", Store.dbl(m, "protein"), 16, 20);
        grade(g, "boneMass", Store.dbl(m, "boneMass"), 2, 4);
        grade(g, "skeletalMuscleRate", Store.dbl(m, "skeletalMuscle"), male ? 49 : 40, male ? 59 : 50);
        grade(g, "subcutaneousFat", Store.dbl(m, "subcutaneousFat"), male ? 8.6 : 18.5, male ? 16.7 : 26.7);
        // The user's age in years from the profile's birthday; a body age below it grades 1, equal 2, above 3.
        int age = (int) Math.max(18, (System.currentTimeMillis() - Store.lng(user, "birthday")) / (Store.DAY * 36525 / 100));
        grade(g, "bodyAge", Store.dbl(m, "bodyAge"), age, age);
        g.addProperty("bmr", (int) Math.round(10 * wt + 625 * height - 5 * age + (male ? 5 : -161)));
        g.addProperty("maxHeartBeat", 220 - age);
        g.addProperty("powerThreshold", Store.lng(user, "powerThreshold"));
        int health = (int) Math.max(0, Math.min(100, 100 - Math.abs(bmi - 21.5) * 5 - Math.abs(bfr - (male ? 15 : 25)) * 2));
        g.addProperty("healthIndex", health);
        // The body cells' nine body types: body fat high, standard, low by threes, muscle low, standard, high within each.
        int bodyType = (3 - (int) Store.lng(g, "bfrGrade")) * 3 + (int) Store.lng(g, "muscleRateGrade");
        g.addProperty("bodyTypeGrade", bodyType);
        g.addProperty("bodyTypeGradeContent", BODY_TYPES[bodyType - 1]);
        List<JsonObject> earlier = store.mine("bodyRecords", Store.lng(user, "id"));
        earlier.remove(m);
        if (!earlier.isEmpty()) {
            JsonObject last = earlier.get(earlier.size() - 1);
            g.addProperty("differWt", Math.round((wt - Store.dbl(last, "wt")) * 10) / 10.0);
            g.addProperty("differBfr", Math.round((bfr - Store.dbl(last, "bfr")) * 10) / 10.0);
            g.addProperty("differMuscle", Math.round((Store.dbl(m, "muscle") - Store.dbl(last, "muscle")) * 10) / 10.0);
            g.addProperty("lastRecordTime", Store.lng(last, "createTime"));
            g.addProperty("lastRecordComparisonDay", (System.currentTimeMillis() - Store.lng(last, "createTime")) / Store.DAY);
        }
        long first = earlier.isEmpty() ? System.currentTimeMillis() : Store.lng(earlier.get(0), "createTime");
        g.addProperty("lastRecordDay", (System.currentTimeMillis() - first) / Store.DAY);
        g.addProperty("stage", earlier.isEmpty() ? 0 : 1);
        g.addProperty("bindFlag", Store.str(user, "mobile").isEmpty() ? 0 : 1);
        return g;
    }

    private static void grade(JsonObject g, String name, double value, double low, double high) {
        int grade = value < low ? 1 : value <= high ? 2 : 3;
        g.addProperty(name + "Grade", grade);
        g.addProperty(name + "GradeContent", grade == 1 ? "偏低" : grade == 2 ? "标准" : "偏高");
    }
}
