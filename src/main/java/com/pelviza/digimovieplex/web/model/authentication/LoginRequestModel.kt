/*
 * Single-field data class wrapping a phone string; equality compares only that string.
 */
package com.pelviza.digimovieplex.web.model.authentication

data class LoginRequestModel(val phone: String)
