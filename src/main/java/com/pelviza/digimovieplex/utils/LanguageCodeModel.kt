/*
 * Pairs a display label with a language code, and is Serializable so it can go into Intent or
 * Bundle extras.
 */
package com.pelviza.digimovieplex.utils

import java.io.Serializable

data class LanguageCodeModel(val label: String, val code: String) : Serializable
