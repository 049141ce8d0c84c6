// Stand-in for the game engine's music manager: the factory's first argument, it holds nothing here.
package org.andengine.a.a;

public class c {
}
