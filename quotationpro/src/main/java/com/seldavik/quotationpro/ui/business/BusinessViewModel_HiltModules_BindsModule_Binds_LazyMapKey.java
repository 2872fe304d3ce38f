package com.seldavik.quotationpro.ui.business;

/**
 * Keeps the ViewModel type and its class name for the lazy class key.
 */
public final class BusinessViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static BusinessViewModel keepFieldType;

    /**
     * Must equal BusinessViewModel's fully qualified name, so renaming or moving the class
     * requires updating it.
     */
    public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.business.BusinessViewModel";
}
