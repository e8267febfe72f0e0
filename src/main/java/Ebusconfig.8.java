public class Ebusconfig extends EbusProg {
	// State shared by the colour-selection handlers and the gradient update routines.
	private int resultCode = 0;
	private int exitFlag = 0;
	private double markerRed = 0.0;
	private double markerGreen = 0.0;
	private double markerBlue = 0.0;
	private double highlightRed = 0.0;
	private double highlightGreen = 0.0;
	private double highlightBlue = 0.0;
	private double mainWindowRed = 0.0;
	private double mainWindowGreen = 0.0;
	private double mainWindowBlue = 0.0;
	private double windowRed = 0.0;
	private double windowGreen = 0.0;
	private double windowBlue = 0.0;
	private double selectRed = 0.0;
	private double selectGreen = 0.0;
	private double selectBlue = 0.0;
	private double mainGradientStartRed = 0.0;
	private double mainGradientStartGreen = 0.0;
	private double mainGradientStartBlue = 0.0;
	private double mainGradientEndRed = 0.0;
	private double mainGradientEndGreen = 0.0;
	private double mainGradientEndBlue = 0.0;
	private String mainGradientMode = "";
	private String gradientModes = "";
	private double windowGradientStartRed = 0.0;
	private double windowGradientStartGreen = 0.0;
	private double windowGradientStartBlue = 0.0;
	private double windowGradientEndRed = 0.0;
	private double windowGradientEndGreen = 0.0;
	private double windowGradientEndBlue = 0.0;
	private String extraText = "";
	private String windowGradientMode = "";
	private double spareValue = 0.0;
	private double reserveValue = 0.0;
	private double auxValue = 0.0;
	private long gradientResult = 0L;
	private String errorMessage = "";
	private long colorDialogResult = 0L;
	private double currentField = 0.0;
	private double lastMainStartRed = 0.0;
	private double lastMainStartGreen = 0.0;
	private double lastMainStartBlue = 0.0;
	private double lastMainEndRed = 0.0;
	private double lastMainEndGreen = 0.0;
	private double lastMainEndBlue = 0.0;
	private long gradientModeIndex = 0L;
	private long lastMainGradientMode = 0L;
	private long loopIndex = 0L;
	private double lastWindowStartRed = 0.0;
	private double lastWindowStartGreen = 0.0;
	private double lastWindowStartBlue = 0.0;
	private double lastWindowEndRed = 0.0;
	private double lastWindowEndGreen = 0.0;
	private double lastWindowEndBlue = 0.0;
	private long lastWindowGradientMode = 0L;
	private long tempRed = 0L;
	private long tempGreen = 0L;
	private long tempBlue = 0L;
	private String colorDialogTitle = "";
	private long storedCount = 0L;
	private long savedCount = 0L;
	private double hiliteBgGreen = 0.0;
	private double prevColorRed5 = 0.0;
	private double prevColorBlue5 = 0.0;
	private double disabledTextGreen = 0.0;
	private double fieldBgRed = 0.0;
	private int[] boxIndexes = new int[] { 0, 1, 5, 10, 11, 15, 16, 20, 25, 30 };

	// Checks that the colour component of the current input field does not exceed 255.
	private int validateColorValue(int progId) {
		int state = 0;
		while (state >= 0) {
			if (state == 0) {
				currentField = ebusmain.e_fenr;
				if (currentField == 1.0) {
					if (markerRed > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(70, progId) == -1) {
						return -1;
					}
				}
				else if (currentField == 2.0) {
					if (markerGreen > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(70, progId) == -1) {
						return -1;
					}
				}
				else if (currentField == 3.0) {
					if (markerBlue > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(70, progId) == -1) {
						return -1;
					}
				}
				else if (currentField == 4.0) {
					if (highlightRed > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(71, progId) == -1) {
						return -1;
					}
				}
				else if (currentField == 5.0) {
					if (highlightGreen > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(71, progId) == -1) {
						return -1;
					}
				}
				else if (currentField == 6.0) {
					if (highlightBlue > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(71, progId) == -1) {
						return -1;
					}
				}
				else if (currentField == 7.0) {
					if (mainWindowRed > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(72, progId) == -1) {
						return -1;
					}
				}
				else if (currentField == 8.0) {
					if (mainWindowGreen > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(72, progId) == -1) {
						return -1;
					}
				}
				else if (currentField == 9.0) {
					if (mainWindowBlue > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(72, progId) == -1) {
						return -1;
					}
				}
				else if (currentField == 10.0) {
					if (windowRed > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(73, progId) == -1) {
						return -1;
					}
				}
				else if (currentField == 11.0) {
					if (windowGreen > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(73, progId) == -1) {
						return -1;
					}
				}
				else if (currentField == 12.0) {
					if (windowBlue > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(73, progId) == -1) {
						return -1;
					}
				}
				else if (currentField == 13.0) {
					if (selectRed > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(74, progId) == -1) {
						return -1;
					}
				}
				else if (currentField == 14.0) {
					if (selectGreen > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(74, progId) == -1) {
						return -1;
					}
				}
				else if (currentField == 15.0) {
					if (selectBlue > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(74, progId) == -1) {
						return -1;
					}
				}
				else if (currentField == 16.0) {
					if (mainGradientStartRed > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(28, progId) == -1) {
						return -1;
					}
				}
				else if (currentField == 17.0) {
					if (mainGradientStartGreen > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(28, progId) == -1) {
						return -1;
					}
				}
				else if (currentField == 18.0) {
					if (mainGradientStartBlue > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(28, progId) == -1) {
						return -1;
					}
				}
				else if (currentField == 19.0) {
					if (mainGradientEndRed > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(28, progId) == -1) {
						return -1;
					}
				}
				else if (currentField == 20.0) {
					if (mainGradientEndGreen > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(28, progId) == -1) {
						return -1;
					}
				}
				else if (currentField == 21.0) {
					if (mainGradientEndBlue > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(28, progId) == -1) {
						return -1;
					}
				}
				else if (currentField == 23.0) {
					if (windowGradientStartRed > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(29, progId) == -1) {
						return -1;
					}
				}
				else if (currentField == 24.0) {
					if (windowGradientStartGreen > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(29, progId) == -1) {
						return -1;
					}
				}
				else if (currentField == 25.0) {
					if (windowGradientStartBlue > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(29, progId) == -1) {
						return -1;
					}
				}
				else if (currentField == 26.0) {
					if (windowGradientEndRed > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(29, progId) == -1) {
						return -1;
					}
				}
				else if (currentField == 27.0) {
					if (windowGradientEndGreen > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(29, progId) == -1) {
						return -1;
					}
				}
				else if (currentField == 28.0) {
					if (windowGradientEndBlue > 255.0) {
						state = 1;
						continue;
					}
					if (__macros(29, progId) == -1) {
						return -1;
					}
				}
				exitFlag = 0;
				if (exitFlag == 0) {
					return 1;
				}
			}
			if ((state == 0) || (state == 1)) {
				errorMessage = ebus.getString("Größter zulässiger Wert ist 255.");
				if (__macros(69, progId) == -1) {
					return -1;
				}
				exitFlag = 1;
				resultCode = -999;
				if (exitFlag == 1) {
					return -1;
				}
			}
			break;
		}
		return 1;
	}

	private int resetWindowSize(int progId) {
		ebusmain.wy = 0.0;
		ebusmain.wx = 0.0;
		if (runAndWait(true, 6, 0, -1) == -1) {
			return -1;
		}
		return 1;
	}

	private int updateMainGradient(int progId) {
		if ((mainGradientStartRed == lastMainStartRed) && (mainGradientStartGreen == lastMainStartGreen)
				&& (mainGradientStartBlue == lastMainStartBlue) && (mainGradientEndRed == lastMainEndRed)
				&& (mainGradientEndGreen == lastMainEndGreen) && (mainGradientEndBlue == lastMainEndBlue)
				&& (gradientModeIndex == lastMainGradientMode)) {
			exitFlag = 0;
			if (exitFlag == 0) {
				return 1;
			}
		}
		lastMainGradientMode = (int) gradientModeIndex;
		lastMainEndRed = mainGradientEndRed;
		lastMainEndGreen = mainGradientEndGreen;
		lastMainEndBlue = mainGradientEndBlue;
		lastMainStartRed = mainGradientStartRed;
		lastMainStartGreen = mainGradientStartGreen;
		lastMainStartBlue = mainGradientStartBlue;
		gradientModeIndex = 0L;
		for (loopIndex = 1L; loopIndex <= 4L; loopIndex += 1L) {
			if (ebusmain.__vgl(mainGradientMode, 1, EbusStatic.substr(gradientModes, ";", (int) loopIndex))) {
				gradientModeIndex = (int) (loopIndex - 1L);
			}
		}
		gradientResult = ebusmain.__gr_fillrect_gradient(progId, this, 10.0D, 53.0D, 1.9D, 5.0D,
				(int) mainGradientStartRed, (int) mainGradientStartGreen, (int) mainGradientStartBlue,
				(int) mainGradientEndRed, (int) mainGradientEndGreen, (int) mainGradientEndBlue,
				(int) gradientModeIndex, -1);
		return 1;
	}

	private int updateWindowGradient(int progId) {
		gradientModeIndex = 0L;
		for (loopIndex = 1L; loopIndex <= 4L; loopIndex += 1L) {
			if (ebusmain.__vgl(windowGradientMode, 1, EbusStatic.substr(gradientModes, ";", (int) loopIndex))) {
				gradientModeIndex = (int) (loopIndex - 1L);
			}
		}
		if ((windowGradientStartRed == lastWindowStartRed) && (windowGradientStartGreen == lastWindowStartGreen)
				&& (windowGradientStartBlue == lastWindowStartBlue) && (windowGradientEndRed == lastWindowEndRed)
				&& (windowGradientEndGreen == lastWindowEndGreen) && (windowGradientEndBlue == lastWindowEndBlue)
				&& (gradientModeIndex == lastWindowGradientMode)) {
			exitFlag = 0;
			if (exitFlag == 0) {
				return 1;
			}
		}
		lastWindowGradientMode = (int) gradientModeIndex;
		lastWindowEndRed = windowGradientEndRed;
		lastWindowEndGreen = windowGradientEndGreen;
		lastWindowEndBlue = windowGradientEndBlue;
		lastWindowStartRed = windowGradientStartRed;
		lastWindowStartGreen = windowGradientStartGreen;
		lastWindowStartBlue = windowGradientStartBlue;
		gradientResult = ebusmain.__gr_fillrect_gradient(progId, this, 14.0D, 53.0D, 1.9D, 5.0D,
				(int) windowGradientStartRed, (int) windowGradientStartGreen, (int) windowGradientStartBlue,
				(int) windowGradientEndRed, (int) windowGradientEndGreen, (int) windowGradientEndBlue,
				(int) gradientModeIndex, -1);
		return 1;
	}

	private int chooseMarkerColor(int progId) {
		tempRed = (int) markerRed;
		tempGreen = (int) markerGreen;
		tempBlue = (int) markerBlue;
		colorDialogTitle = ebus.getString("Farbe Markierung");
		EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle, (int) tempRed, (int) tempGreen, (int) tempBlue);
		colorDialogResult = retcode.returnCode;
		if (retcode.returnCode != 0) {
			tempRed = retcode.red;
			tempGreen = retcode.green;
			tempBlue = retcode.blue;
		}
		if (colorDialogResult == 0L) {
			exitFlag = 0;
			if (exitFlag == 0) {
				return 1;
			}
		}
		markerRed = tempRed;
		markerGreen = tempGreen;
		markerBlue = tempBlue;
		__displayAll(0);
		if (__macros(70, progId) == -1) {
			return -1;
		}
		return 1;
	}

	private int chooseHighlightColor(int progId) {
		tempRed = (int) highlightRed;
		tempGreen = (int) highlightGreen;
		tempBlue = (int) highlightBlue;
		colorDialogTitle = ebus.getString("Farbe Hervorhebung");
		EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle, (int) tempRed, (int) tempGreen, (int) tempBlue);
		colorDialogResult = retcode.returnCode;
		if (retcode.returnCode != 0) {
			tempRed = retcode.red;
			tempGreen = retcode.green;
			tempBlue = retcode.blue;
		}
		if (colorDialogResult == 0L) {
			exitFlag = 0;
			if (exitFlag == 0) {
				return 1;
			}
		}
		highlightRed = tempRed;
		highlightGreen = tempGreen;
		highlightBlue = tempBlue;
		__displayAll(0);
		if (__macros(71, progId) == -1) {
			return -1;
		}
		return 1;
	}

	private int chooseMainWindowColor(int progId) {
		tempRed = (int) mainWindowRed;
		tempGreen = (int) mainWindowGreen;
		tempBlue = (int) mainWindowBlue;
		colorDialogTitle = ebus.getString("Farbe Mainwindow");
		EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle, (int) tempRed, (int) tempGreen, (int) tempBlue);
		colorDialogResult = retcode.returnCode;
		if (retcode.returnCode != 0) {
			tempRed = retcode.red;
			tempGreen = retcode.green;
			tempBlue = retcode.blue;
		}
		if (colorDialogResult == 0L) {
			exitFlag = 0;
			if (exitFlag == 0) {
				return 1;
			}
		}
		mainWindowRed = tempRed;
		mainWindowGreen = tempGreen;
		mainWindowBlue = tempBlue;
		__displayAll(0);
		if (__macros(72, progId) == -1) {
			return -1;
		}
		return 1;
	}

	private int chooseWindowColor(int progId) {
		tempRed = (int) windowRed;
		tempGreen = (int) windowGreen;
		tempBlue = (int) windowBlue;
		colorDialogTitle = ebus.getString("Farbe Window");
		EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle, (int) tempRed, (int) tempGreen, (int) tempBlue);
		colorDialogResult = retcode.returnCode;
		if (retcode.returnCode != 0) {
			tempRed = retcode.red;
			tempGreen = retcode.green;
			tempBlue = retcode.blue;
		}
		if (colorDialogResult == 0L) {
			exitFlag = 0;
			if (exitFlag == 0) {
				return 1;
			}
		}
		windowRed = tempRed;
		windowGreen = tempGreen;
		windowBlue = tempBlue;
		__displayAll(0);
		if (__macros(73, progId) == -1) {
			return -1;
		}
		return 1;
	}

	private int chooseSelectColor(int progId) {
		tempRed = (int) selectRed;
		tempGreen = (int) selectGreen;
		tempBlue = (int) selectBlue;
		colorDialogTitle = ebus.getString("Farbe SELECT/SELECTA");
		EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle, (int) tempRed, (int) tempGreen, (int) tempBlue);
		colorDialogResult = retcode.returnCode;
		if (retcode.returnCode != 0) {
			tempRed = retcode.red;
			tempGreen = retcode.green;
			tempBlue = retcode.blue;
		}
		if (colorDialogResult == 0L) {
			exitFlag = 0;
			if (exitFlag == 0) {
				return 1;
			}
		}
		selectRed = tempRed;
		selectGreen = tempGreen;
		selectBlue = tempBlue;
		__displayAll(0);
		if (__macros(74, progId) == -1) {
			return -1;
		}
		return 1;
	}

	private int chooseMainGradientStartColor(int progId) {
		tempRed = (int) mainGradientStartRed;
		tempGreen = (int) mainGradientStartGreen;
		tempBlue = (int) mainGradientStartBlue;
		colorDialogTitle = ebus.getString("Farbverlauf Mainwindow");
		EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle, (int) tempRed, (int) tempGreen, (int) tempBlue);
		colorDialogResult = retcode.returnCode;
		if (retcode.returnCode != 0) {
			tempRed = retcode.red;
			tempGreen = retcode.green;
			tempBlue = retcode.blue;
		}
		if (colorDialogResult == 0L) {
			exitFlag = 0;
			if (exitFlag == 0) {
				return 1;
			}
		}
		mainGradientStartRed = tempRed;
		mainGradientStartGreen = tempGreen;
		mainGradientStartBlue = tempBlue;
		__displayAll(0);
		if (__macros(28, progId) == -1) {
			return -1;
		}
		return 1;
	}

	private int chooseMainGradientEndColor(int progId) {
		tempRed = (int) mainGradientEndRed;
		tempGreen = (int) mainGradientEndGreen;
		tempBlue = (int) mainGradientEndBlue;
		colorDialogTitle = ebus.getString("Farbverlauf Mainwindow");
		EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle, (int) tempRed, (int) tempGreen, (int) tempBlue);
		colorDialogResult = retcode.returnCode;
		if (retcode.returnCode != 0) {
			tempRed = retcode.red;
			tempGreen = retcode.green;
			tempBlue = retcode.blue;
		}
		if (colorDialogResult == 0L) {
			exitFlag = 0;
			if (exitFlag == 0) {
				return 1;
			}
		}
		mainGradientEndRed = tempRed;
		mainGradientEndGreen = tempGreen;
		mainGradientEndBlue = tempBlue;
		__displayAll(0);
		if (__macros(28, progId) == -1) {
			return -1;
		}
		return 1;
	}

	private int chooseWindowGradientStartColor(int progId) {
		tempRed = (int) windowGradientStartRed;
		tempGreen = (int) windowGradientStartGreen;
		tempBlue = (int) windowGradientStartBlue;
		colorDialogTitle = ebus.getString("Farbverlauf Window");
		EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle, (int) tempRed, (int) tempGreen, (int) tempBlue);
		colorDialogResult = retcode.returnCode;
		if (retcode.returnCode != 0) {
			tempRed = retcode.red;
			tempGreen = retcode.green;
			tempBlue = retcode.blue;
		}
		if (colorDialogResult == 0L) {
			exitFlag = 0;
			if (exitFlag == 0) {
				return 1;
			}
		}
		windowGradientStartRed = tempRed;
		windowGradientStartGreen = tempGreen;
		windowGradientStartBlue = tempBlue;
		__displayAll(0);
		if (__macros(29, progId) == -1) {
			return -1;
		}
		return 1;
	}

	private int chooseWindowGradientEndColor(int progId) {
		tempRed = (int) windowGradientEndRed;
		tempGreen = (int) windowGradientEndGreen;
		tempBlue = (int) windowGradientEndBlue;
		colorDialogTitle = ebus.getString("Farbverlauf Window");
		EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle, (int) tempRed, (int) tempGreen, (int) tempBlue);
		colorDialogResult = retcode.returnCode;
		if (retcode.returnCode != 0) {
			tempRed = retcode.red;
			tempGreen = retcode.green;
			tempBlue = retcode.blue;
		}
		if (colorDialogResult == 0L) {
			exitFlag = 0;
			if (exitFlag == 0) {
				return 1;
			}
		}
		windowGradientEndRed = tempRed;
		windowGradientEndGreen = tempGreen;
		windowGradientEndBlue = tempBlue;
		__displayAll(0);
		if (__macros(29, progId) == -1) {
			return -1;
		}
		return 1;
	}
}
