/*
 * Tracks aircraft pixel positions by callsign and which callsign is selected. A click point passed
 * to setChosenAC picks, toggles or clears the selection by hit-testing the stored positions.
 */
package ixteZo.GUI;

import java.awt.Point;
import java.util.HashMap;

public class AConMapAdministrator {

	private java.util.Map<String, ACPositionOnMap> positionMap;
	private String chosenAC;


	public AConMapAdministrator() {
		this.positionMap = new HashMap<>();
	}
	
	/**
	 * Reuses the entry for a known callsign, so each callsign has at most one position.
	 */
	public void setACPosition(String callsign, int lat, int lon) {
		ACPositionOnMap pos;
		if (!positionMap.containsKey(callsign)) {
			pos = new ACPositionOnMap(callsign);
			positionMap.put(callsign, pos);
		} else {
			pos = positionMap.get(callsign);
		}
		pos.setPosition(lat, lon);
	}

	public boolean isSelected(String callsign) {
		return this.getChosenAC() != null
				&& this.getChosenAC().equals(callsign);
	}

	public String getChosenAC() {
		return this.chosenAC;
	}

	/**
	 * A hit needs the aircraft x within (click x - 40, click x + 4) and y within (click y - 4,
	 * click y + 20); for an aircraft at (100,50), a click at (130,40) hits. The first hit in
	 * HashMap order wins, clicking the selected aircraft deselects it, and a miss clears the
	 * selection.
	 */
	public void setChosenAC(Point point) {
		boolean clickedOnAC = false;
		for (ACPositionOnMap acPosition : positionMap.values()) {
			double x = acPosition.getPosition().getX();
			double y = acPosition.getPosition().getY();
			if (x < point.getX() + 4 && x > point.getX() - 40 && y > point.getY() - 4 && y < point.getY() + 20) {
				if (this.chosenAC != null
						&& this.chosenAC.equals(acPosition.getCallsign())) {
					this.chosenAC = null;
				} else {
					this.chosenAC = acPosition.getCallsign();
				}
				clickedOnAC = true;
				break;
			}
		}
		if (!clickedOnAC) {
			this.chosenAC = null;
		}
	}
	
	public void setChosenAC(String callsign) {
		this.chosenAC = callsign;
	}
	
	public void clearMap(){
		this.positionMap.clear();
	}
}
