/*
 * Nested arrays of polygons and their named lat/lon points. The constructors only size the arrays
 * and leave every slot null for the caller to fill.
 */
package ixteZo.GUI;

public class Map {
	public Polygon[] data;

	public Map(int size) {
		data = new Polygon[size];
	}

	public static class Polygon {
		public Point[] data;

		public Polygon(int size) {
			data = new Point[size];
		}


		public static class Point {
			public String name;
			public double longitude, latitude;

			/**
			 * Takes latitude before longitude.
			 */
			public Point(String name, double lat, double lon){
				this.name = name;
				this.latitude = lat;
				this.longitude = lon;
			}
		}
	}
}
