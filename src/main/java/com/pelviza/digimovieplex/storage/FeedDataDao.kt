/*
 * Declares no members, so implementers need provide nothing.
 */
package com.pelviza.digimovieplex.storage

interface FeedDataDao {
}
