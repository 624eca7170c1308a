package com.dravelor.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuCompat implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The parent screen is not passed on; DraveLorConfigScreen is built without it.
        return parent -> new DraveLorConfigScreen();
    }
}
