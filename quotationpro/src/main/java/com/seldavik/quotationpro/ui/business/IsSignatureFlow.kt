/*
 * Maps a flow of image types to whether each is SIGNATURE.
 */
package com.seldavik.quotationpro.ui.business

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

val Flow<BusinessImageType>.isSignature get() = map { it == BusinessImageType.SIGNATURE }
