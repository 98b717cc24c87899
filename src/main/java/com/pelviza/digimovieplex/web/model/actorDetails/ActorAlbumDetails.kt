/*
 * Declares no fields, so Gson maps each album_artist entry to an empty object.
 */
package com.pelviza.digimovieplex.web.model.actorDetails

class ActorAlbumDetails {
}
