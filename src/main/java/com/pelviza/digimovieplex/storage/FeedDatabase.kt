/*
 * An abstract class with no members, adding no behaviour.
 */
package com.pelviza.digimovieplex.storage

abstract class FeedDatabase {
}
