/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.pelviza.digimovieplex.ui.main

class DemoModel
