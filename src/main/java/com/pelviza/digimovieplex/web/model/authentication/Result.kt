/*
 * Declares an empty class with no properties, constructor or behaviour.
 */
package com.pelviza.digimovieplex.web.model.authentication

class Result
