package com.pelviza.digimovieplex.web.model.search

/**
 * Empty class with no members or fields.
 */
class Genres
