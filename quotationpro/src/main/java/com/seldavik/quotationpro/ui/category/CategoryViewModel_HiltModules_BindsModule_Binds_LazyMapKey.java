package com.seldavik.quotationpro.ui.category;

/**
 * Keeps the ViewModel type and its class name for the lazy class key.
 */
public final class CategoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static CategoryViewModel keepFieldType;

    /**
     * Must equal CategoryViewModel's fully qualified name, so renaming or moving the class
     * requires updating it.
     */
    public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.category.CategoryViewModel";
}
