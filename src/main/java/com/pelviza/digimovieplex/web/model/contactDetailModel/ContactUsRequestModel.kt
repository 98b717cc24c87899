/*
 * Contact form request: the sender's name, country, phone and email, plus the query type and
 * comment.
 */
package com.pelviza.digimovieplex.web.model.contactDetailModel

data class ContactUsRequestModel(
    val name: String,
    val country: String,
    val phone: String,
    val email: String,
    val query_type: String,
    val comment: String
)
