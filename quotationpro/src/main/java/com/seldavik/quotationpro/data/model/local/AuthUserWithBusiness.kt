/*
 * Receives one Room query row joining an auth user with its business; each embedded part reads
 * only the columns that start with its own prefix.
 */
package com.seldavik.quotationpro.data.model.local

import androidx.room.Embedded
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessEntity
import com.seldavik.quotationpro.data.model.local.business.BusinessSettingEntity

data class AuthUserWithBusiness(
    @Embedded(prefix = auth_prefix) var authUser: AuthUserEntity? = null,
    @Embedded(prefix = business_prefix) var business: BusinessEntity? = null,
    @Embedded(prefix = business_settings_prefix) var businessSettings: List<BusinessSettingEntity?>? = mutableListOf(),
) {
    /**
     * Query aliases must start with these strings, for example auth_ followed by an auth user
     * column name.
     */
    companion object {
        const val auth_prefix = "auth_"
        const val business_prefix = "business_"
        const val business_settings_prefix = "business_settings_"
    }
}
