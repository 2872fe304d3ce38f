/*
 * Calls the validation methods of the profile, change-password and pending-information field
 * holders directly and compares each returned error value by equality. Each case starts from
 * inputs that pass and changes one of them, so a failure points at a single rule. Where two inputs
 * are bad at once, the expected error shows which field is checked first.
 */
package com.seldavik.quotationpro.ui

import android.app.Application
import com.seldavik.quotationpro.ui.home.PendingInfoFormStateFields
import com.seldavik.quotationpro.ui.home.PendingInfoFormStateFields.PendingInfoError
import com.seldavik.quotationpro.ui.profile.ChangePasswordFields
import com.seldavik.quotationpro.ui.profile.ChangePasswordFields.ChangePasswordError
import com.seldavik.quotationpro.ui.profile.UpdateUserInfoFormStateFields
import com.seldavik.quotationpro.ui.profile.UpdateUserInfoFormStateFields.UpdateUserInfoError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The checks the profile, change-password and pending-information forms run before they send anything. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountFormRulesTest {

    /**
     * Arguments are name, email and phone. A null email counts as empty, and an address with no at
     * sign is reported as invalid rather than empty.
     */
    @Test
    fun profileNeedsNameValidEmailAndPhone() {
        assertEquals(UpdateUserInfoError.emptyName(), UpdateUserInfoFormStateFields("", "a@b.com", "98765").isValidForUpdateUser())
        assertEquals(UpdateUserInfoError.emptyEmail(), UpdateUserInfoFormStateFields("Ann", null, "98765").isValidForUpdateUser())
        assertEquals(UpdateUserInfoError.invalidEmail(), UpdateUserInfoFormStateFields("Ann", "ann.example.com", "98765").isValidForUpdateUser())
        assertEquals(UpdateUserInfoError.emptyContactNumber(), UpdateUserInfoFormStateFields("Ann", "ann@example.com", "").isValidForUpdateUser())
        assertEquals(UpdateUserInfoError.none(), UpdateUserInfoFormStateFields("Ann", "ann@example.com", "98765").isValidForUpdateUser())
    }

    @Test
    fun newPasswordNeedsSixCharactersAndAMatchingRepeat() {
        // With both inputs empty the password error comes back, not the confirm error, so the new
        // password is checked first. Five characters fail the length rule, so six is the fewest
        // accepted.
        assertEquals(ChangePasswordError.emptyPassword(), ChangePasswordFields("", "").isValidForChangePassword())
        assertEquals(ChangePasswordError.invalidPasswordLength(), ChangePasswordFields("abc12", "abc12").isValidForChangePassword())
        assertEquals(ChangePasswordError.emptyConfirmPassword(), ChangePasswordFields("abc123", null).isValidForChangePassword())
        assertEquals(ChangePasswordError.invalidConfirmPassword(), ChangePasswordFields("abc123", "abc124").isValidForChangePassword())
        assertEquals(ChangePasswordError.none(), ChangePasswordFields("abc123", "abc123").isValidForChangePassword())
    }

    @Test
    fun pendingInformationAsksOnlyForWhatIsMissing() {
        // The local helper passes its arguments in the holder's constructor order: phone, category
        // id, other category text, phone verified, category valid.
        fun check(phone: String?, categoryId: Long?, other: String?, phoneVerified: Boolean, categoryValid: Boolean) =
            PendingInfoFormStateFields(phone, categoryId, other, phoneVerified, categoryValid).isValidInfo()

        // A phone that is neither verified nor given is reported even though the category is
        // valid.
        assertEquals(PendingInfoError.emptyContactNumber(), check(null, 4L, null, false, true))
        // With both flags true nothing is asked for, so inputs that are all null still pass.
        assertEquals(PendingInfoError.none(), check(null, null, null, true, true))
        // An invalid category with id 0 and empty other text fails. The next two cases show that
        // either some other text or a non-zero id, here 7, is enough.
        assertEquals(PendingInfoError.emptyBusinessCategory(), check("98765", 0L, "", true, false))
        assertEquals(PendingInfoError.none(), check("98765", 0L, "Bakery", true, false))
        assertEquals(PendingInfoError.none(), check("98765", 7L, null, true, false))
    }
}
