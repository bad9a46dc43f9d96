/*
 * Keeps one position per callsign and a selected callsign, and hit-tests clicks on the vertical
 * coordinate only.
 */
package ixteZo.GUI;

import java.awt.Point;
import java.util.HashMap;

public class AConRPIAdministrator {

	private String chosenAC;
	private java.util.Map<String, ACPositionOnRPI> positionMap;

	public AConRPIAdministrator() {
		this.positionMap = new HashMap<>();
	}
	
	public void setACPosition(String callsign, int x, int y) {
		ACPositionOnRPI pos;
		if (!positionMap.containsKey(callsign)) {
			pos = new ACPositionOnRPI(callsign);
			positionMap.put(callsign, pos);
		} else {
			pos = positionMap.get(callsign);
		}
		pos.setPosition(x, y);
	}

	public boolean isSelected(String callsign) {
		return this.getChosenAC() != null
				&& this.getChosenAC().equals(callsign);
	}

	public String getChosenAC() {
		return this.chosenAC;
	}

	/**
	 * Selects the first stored aircraft whose y lies strictly within 10 px of the click's y, so a
	 * click at y = 100 matches y from 91 to 109. Clicking the already selected aircraft deselects
	 * it, and a miss clears the selection.
	 */
	public void setChosenAC(Point point) {
		boolean clickedOnAC = false;
		for (ACPositionOnRPI acPosition : positionMap.values()) {
			double y = acPosition.getPosition().getY();
			if (y > point.getY() - 10 && y < point.getY() + 10) {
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
