/*
 * Holds one lazily created `ApplicationModules` instance that carries a `DataManager`;
 * `getDataManager` returns null until `setDataManager` has been called.
 */
package com.obmevik.emailavn.common;

import e3.DataManager;

public class ApplicationModules {
    private static ApplicationModules applicationModules;

    private DataManager dataManager;

    public static ApplicationModules getInstant() {
        // Created on first call with no synchronization.
        if (applicationModules == null) {
            applicationModules = new ApplicationModules();
        }
        return applicationModules;
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    public void setDataManager(DataManager dataManager) {
        this.dataManager = dataManager;
    }
}
