// Stand-in for com.zoho.commons.InitConfig (Zoho SalesIQ Mobilisten SDK, not served here).
// Keeps the fonts the app asks for, by font type.
package com.zoho.commons;

import java.util.HashMap;
import java.util.Map;

public class InitConfig {

    private final Map<Integer, String> fonts = new HashMap<>();

    public void setFont(int fontType, String fontPath) {
        fonts.put(fontType, fontPath);
    }
}
