/*
 * Builds a SharedPreferences store, preferring one encrypted with an Android keystore AES-256-GCM
 * master key and falling back to a plain private preferences file if any step of that setup
 * throws.
 */
package net.pellatix.pipoidcsdk.repository

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

@Suppress("DEPRECATION")
internal fun initEncryptedSharedPreferences(
    filename: String,
    fallbackFilename: String,
    context: Context,
): SharedPreferences {
    return try {
        // The spec fixes the alias, GCM mode with no padding and a 256-bit key, and
        // MasterKey.Builder applies it.
        val masterKey = KeyGenParameterSpec.Builder(
            "_androidx_security_master_key_",
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build().let { MasterKey.Builder(context).setKeyGenParameterSpec(it).build() }

        // Preference names are encrypted with AES256_SIV and values with AES256_GCM.
        EncryptedSharedPreferences.create(
            context,
            filename,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    } catch (e: Exception) {
        Log.w("PIPOIDC_MODULE", "Unable to access encrypted shared preferences.", e)
        // Callers always get a usable store, but entries saved in the encrypted file are not
        // readable from this fallback file.
        context.getSharedPreferences(fallbackFilename, Context.MODE_PRIVATE)
    }
}
