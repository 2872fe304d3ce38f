/*
 * Holds one business's settings, grouped by document kind, together with its business record,
 * stats, subscription plans, active subscriptions and currency maps, in one serializable object.
 * Every field is nullable or defaults to false, so an instance can start empty and be filled piece
 * by piece. clear() puts every field back to those defaults in place, so an existing instance can
 * be reused.
 */
package com.seldavik.quotationpro.data.model.local.business

import com.seldavik.quotationpro.data.model.local.subscription.ActiveSubscriptionEntity
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanEntity

import java.io.Serializable
import java.util.HashMap

/**
 * Java serialization of an instance succeeds only if the entities and map objects it holds are
 * themselves serializable.
 */
data class BusinessSettings(
    var appSettings: HashMap<String, BusinessSettingEntity>? = null,
    var quotationSettings: Map<String, BusinessSettingEntity>? = null,
    var purchaseOrderSettings: Map<String, BusinessSettingEntity>? = null,
    var invoiceSettings: Map<String, BusinessSettingEntity>? = null,
    var proformaInvoiceSettings: Map<String, BusinessSettingEntity>? = null,
    var deliveryNoteSettings: Map<String, BusinessSettingEntity>? = null,
    var receiptSettings: Map<String, BusinessSettingEntity>? = null,
    var salesUserSettings: HashMap<String, BusinessSettingEntity>? = null,
    var multiUserSettings: HashMap<String, BusinessSettingEntity>? = null,
    var customSettings: Map<String, BusinessSettingEntity>? = null,
    var business: BusinessEntity? = null,
    var businessStats: BusinessStatsEntity? = null,
    var subscriptionPlans: Map<Int, SubscriptionPlanEntity>? = null,
    var activeSubscriptions: Map<Long, ActiveSubscriptionEntity>? = null,
    var anyBasePlanActivated: Boolean = false,
    var localeCurrencyMap: Map<String, String>? = null,
    var threeDecimalCurrencyMap: Map<String, String>? = null
): Serializable {

    /**
     * Mutates this instance; copies made earlier with copy() still point at the old maps and
     * entities.
     */
    fun clear() {
        appSettings = null
        quotationSettings = null
        purchaseOrderSettings = null
        invoiceSettings = null
        proformaInvoiceSettings = null
        deliveryNoteSettings = null
        receiptSettings = null
        salesUserSettings = null
        multiUserSettings = null
        customSettings = null
        business = null
        businessStats = null
        subscriptionPlans = null
        activeSubscriptions = null
        // The only non-nullable field, so it returns to its default of false instead of null.
        anyBasePlanActivated = false
        localeCurrencyMap = null
        threeDecimalCurrencyMap = null
    }
}
