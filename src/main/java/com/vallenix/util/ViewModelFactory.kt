/*
 * Builds ViewModels from an injected map of class-to-provider entries, so that ViewModelProvider
 * can hand out dependency-injected instances.
 */
package com.vallenix.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject constructor(
        private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) :
        ViewModelProvider.Factory {
    /**
     * An exact class match is tried first. Otherwise the first entry whose key is a subtype of the
     * requested class is used. If nothing matches, it throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = (creators[modelClass]
            ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("Unknown model class $modelClass"))
            .get() as T
}
