/*
 * Declares no fields, so Gson turns each song_artists entry into an empty object.
 */
package com.pelviza.digimovieplex.web.model.actorDetails

class ActorSongsDetails {
}
