/*
 * Pairs a country name with its dialing code; toString returns only the name.
 */
package com.pelviza.digimovieplex.web.model.country

class CountryPhoneCode(
    var countryName: String = "", var countryPhoneCode: String = ""
) {
    override fun toString(): String {
        return countryName
    }
}
