package com.vallenix;

import androidx.databinding.BindingBuildInfo;

/**
 * Marker class that carries the data binding build info annotation.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
