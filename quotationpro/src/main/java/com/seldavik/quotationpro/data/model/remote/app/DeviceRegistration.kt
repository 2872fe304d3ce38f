package com.seldavik.quotationpro.data.model.remote.app

/**
 * Reply to user/register-device. Callers only check success, so it holds no fields.
 */
class DeviceRegistration
