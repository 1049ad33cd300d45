/*
 * Stand-in for the analytics SDK, which is not served: keeps what it is told and logs the game
 * sessions; sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    static EScenarioType sScenarioType;

    public static void setScenarioType(Context context, EScenarioType type) {
        sScenarioType = type;
    }

    public enum EScenarioType {
        /**
         * Only E_UM_GAME exists here; Umeng's enum also has E_UM_NORMAL.
         */
        E_UM_GAME
    }
}
