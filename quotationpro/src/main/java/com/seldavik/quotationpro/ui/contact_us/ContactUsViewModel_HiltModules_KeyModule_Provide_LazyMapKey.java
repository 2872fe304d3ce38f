package com.seldavik.quotationpro.ui.contact_us;

/**
 * Keeps the ViewModel type and its class name for the lazy class key.
 */
public final class ContactUsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static ContactUsViewModel keepFieldType;

    /**
     * Must equal ContactUsViewModel's fully qualified name, so renaming or moving the class
     * requires updating it.
     */
    public static String lazyClassKeyName = "com.seldavik.quotationpro.ui.contact_us.ContactUsViewModel";
}
