package game.tankelite;

final class TileRemoveTask implements Runnable 
{
	private GameField field = null;
	private final int tileX;
	private final int tileY;

	TileRemoveTask(GameField pField, int pX, int pY)
	{
		this.field = pField;
		this.tileX = pX;
		this.tileY = pY;
	}
	
	@Override
	public final void run()
	{
		// No bounds check: the coordinates must come from a tile already in the grid.
		Tile destination = this.field.tileGrid[tileX][tileY];
		
		if (destination != null)
		{
			// Spawn an artillery shell at the tile, twice the tile width in size.
			int size = (int) this.field.getTileWidth() << 1;
			
			// Shell size is twice the tile width, e.g. 32 gives 64.
			new ArtilleryShell(field.engine, field, destination.centerX, destination.centerY, size, size, 12, 3);
			
			// Attach edge sprites to neighboring tiles of the same type. Edge sprites are
			// attached from the top, bottom, left and right neighbors only.
			for (int i = -1; i <= 1; i ++)
				for (int j = -1; j <= 1; j ++)
					if (i == 0 || j == 0)
						if (i != 0 || j != 0)
							
						{
							// Ensure that the neighbor
							// is within the boundaries of the battlefield.
							int k = tileX + i;
							// Only the four orthogonal neighbours reach here; the diagonal and
							// centre cases are filtered above.
							int l = tileY + j;
							
							if (k >= 0 && k < field.map.getWidth() 
							&& l >= 0 && l < field.map.getHeight())
								// If the neighbor is of the same terrain
								// then add the edge sprite facing this tile.
								if (field.tileGrid[k][l] != null 
								&& field.tileGrid[k][l].terrain == destination.terrain)
								{
									// Edges are added before this tile turns EMPTY, so neighbours
									// compare against its old terrain. The row before gets 1, the
									// row after 3, the column before 2, the column after 0.
									if (k < tileX)
										field.tileGrid[k][l].addEdgeSprite(1, field.resources, field.scene);
									
									if (k > tileX)
										field.tileGrid[k][l].addEdgeSprite(3, field.resources, field.scene);
									
									if (l < tileY)
										field.tileGrid[k][l].addEdgeSprite(2, field.resources, field.scene);
									
									if (l > tileY)
										field.tileGrid[k][l].addEdgeSprite(0, field.resources, field.scene);
								}
						}
			
			/* Remove the tile's sprites. */
			int oldLayer = field.tileGrid[tileX][tileY].difficulty;			
			// difficulty serves as the map layer index for the removal at the end.
			Tile tile = field.tileGrid[tileX][tileY];
			
			for (int i = 0; i < tile.sprites.size(); i ++)
				tile.sprites.get(i).q();
			
			// Forget the detached edge sprites.
			tile.sprites.clear();
			
			// Remove the tile graphics.
			if (tile.sprite != null)
			{
				tile.sprite.q();
				tile.sprite = null;
			}
			
			// Change the terrain type.
			field.tileGrid[tileX][tileY].terrain = CellType.EMPTY;
			
			// Remove the layer tile.
			field.map.getLayers().get(oldLayer).c(tileX, tileY);
		}
	}
}
