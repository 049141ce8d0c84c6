<?xml version="1.0" encoding="UTF-8"?>
<tileset name="terrain" tilewidth="64" tileheight="64">
 <image source="tmxmap/terrain.png" width="640" height="64"/>
 <tile id="0"><properties><property name="Tile_Type" value="Grass_0"/></properties></tile>
 <tile id="1"><properties><property name="Tile_Type" value="Desert_1"/></properties></tile>
 <tile id="2"><properties><property name="Tile_Type" value="Snow_2"/></properties></tile>
 <tile id="3"><properties><property name="Tile_Type" value="Mud_3"/></properties></tile>
 <tile id="4"><properties><property name="Tile_Type" value="River_4"/></properties></tile>
 <tile id="5"><properties><property name="Tile_Type" value="Brick_5"/></properties></tile>
 <tile id="6"><properties><property name="Tile_Type" value="Concrete_6"/></properties></tile>
 <tile id="7"><properties><property name="Tile_Type" value="Iron_7"/></properties></tile>
 <tile id="8"><properties><property name="Tile_Type" value="Sandbags_8"/></properties></tile>
 <tile id="9"><properties><property name="Tile_Type" value="Trees_9"/></properties></tile>
</tileset>
