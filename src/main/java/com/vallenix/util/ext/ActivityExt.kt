package com.vallenix.util.ext
