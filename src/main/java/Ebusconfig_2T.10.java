public class Ebusconfig_2T extends EbusProg 
{

private int abortCode = 0;
private int maskFlags = 0;
private int abortFlag3 = 0;
private int currentState = 0;
private double amount32 = 0; // Anzahl Rot
private double amount33 = 0; // Anzahl Gr\u00fcn
private double amount34 = 0; // Anzahl Blau
private double amount35 = 0; // Anzahl Rot
private double amount36 = 0; // Anzahl Gr\u00fcn
private double amount37 = 0; // Anzahl Blau
private double amount38 = 0; // Anzahl Rot
private double amount39 = 0; // Anzahl Gr\u00fcn
private double amount40 = 0; // Anzahl Blau
private double amount41 = 0; // Anzahl Rot
private double amount42 = 0; // Anzahl Gr\u00fcn
private double amount43 = 0; // Anzahl Blau
private double amount44 = 0; // Anzahl Rot
private double amount45 = 0; // Anzahl Gr\u00fcn
private double amount46 = 0; // Anzahl Blau
private double amount47 = 0; // Anzahl Rot
private double amount48 = 0; // Anzahl Gr\u00fcn
private double amount49 = 0; // Anzahl Blau
private double amount50 = 0; // Anzahl Rot
private double amount51 = 0; // Anzahl Gr\u00fcn
private double amount52 = 0; // Anzahl Blau
private double amount53 = 0; // Anzahl Rot
private double amount54 = 0; // Anzahl Gr\u00fcn
private double amount55 = 0; // Anzahl Blau
private double amount56 = 0; // Anzahl Rot
private double amount57 = 0; // Anzahl Gr\u00fcn
private double amount58 = 0; // Anzahl Blau
private double amount59 = 0; // Anzahl Rot
private double amount60 = 0; // Anzahl Gr\u00fcn
private double amount61 = 0; // Anzahl Blau
private String checkSource = "";
private String checkChar = "";
private String logFileName = ""; // Dateiname
private String loadedText = "";
private String field1Text = ""; // Linkes Listbox-Feld
private String countryName = ""; // Rechtes Listbox-Feld
private String errorMessage = ""; // Meldungstext
private long colorReturn = 0; // R\u00fcckgabecode
private double amount65 = 0; // Feldnr.
private long count10 = 0; // Anzahl Rot
private long count11 = 0; // Anzahl Gr\u00fcn
private long count12 = 0; // Anzahl Blau
private String colorDialogTitle = ""; // Titel
private double amount78 = 0; // Anzahl Rot
private double amount79 = 0; // Anzahl Gr\u00fcn
private double amount80 = 0; // Anzahl Blau
private long count13 = 0;
private String colorSpec = ""; // vom Client geholter Dateiinhalt
private String[] langNames = EbusStatic.dimString(301);
private String[] countryNames = EbusStatic.dimString(302);
private int[] indexList={0,1,5,10,11,15,16,20,25,30};

private int checkColorLimit(int aflag) throws Exception
{
  int tmp1=0;
	int ip=0;
		int done=0;
		while(done==0)
		{
			switch (ip)
			{
				case 0:

					amount65 = ebusmain.e_fenr;
					if (amount65 == 1)
					{
						//### Check Limit ###
						if ((amount32 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(75,aflag))==-1)return -1;
		}
					else if (amount65 == 2)
					{
						//### Check Limit ###
						if ((amount33 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(75,aflag))==-1)return -1;
		}
					else if (amount65 == 3)
					{
						//### Check Limit ###
						if ((amount34 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(75,aflag))==-1)return -1;;
		}
					else if (amount65 == 4)
					{
						//### Check Limit ###
						if ((amount35 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(76,aflag))==-1)return -1;
		}
					else if (amount65 == 5)
					{
						//### Check Limit ###
						if ((amount36 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(76,aflag))==-1)return -1;
		}
					else if (amount65 == 6)
					{
						//### Check Limit ###
						if ((amount37 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(76,aflag))==-1)return -1;;
		}
					else if (amount65 == 7)
					{
						//### Check Limit ###
						if ((amount38 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(77,aflag))==-1)return -1;
		}
					else if (amount65 == 8)
					{
						//### Check Limit ###
						if ((amount39 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(77,aflag))==-1)return -1;
		}
					else if (amount65 == 9)
					{
						//### Check Limit ###
						if ((amount40 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(77,aflag))==-1)return -1;;
		}
					else if (amount65 == 10)
					{
						//### Check Limit ###
						if ((amount41 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(78,aflag))==-1)return -1;
		}
					else if (amount65 == 11)
					{
						//### Check Limit ###
						if ((amount42 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(78,aflag))==-1)return -1;
		}
					else if (amount65 == 12)
					{
						//### Check Limit ###
						if ((amount43 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(78,aflag))==-1)return -1;;
        }
					else if (amount65 == 13)
					{
						//### Check Limit ###
						if ((amount44 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(79,aflag))==-1)return -1;
          }
					else if (amount65 == 14)
					{
						//### Check Limit ###
						if ((amount45 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(79,aflag))==-1)return -1;
          }
					else if (amount65 == 15)
					{
						//### Check Limit ###
						if ((amount46 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(79,aflag))==-1)return -1;;
          }
					else if (amount65 == 16)
					{
						//### Check Limit ###
						if ((amount47 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(80,aflag))==-1)return -1;
						}
					else if (amount65 == 17)
					{
						//### Check Limit ###
						if ((amount48 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(80,aflag))==-1)return -1;
						}
					else if (amount65 == 18)
					{
						//### Check Limit ###
						if ((amount49 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(80,aflag))==-1)return -1;;
						}
					else if (amount65 == 19)
					{
						//### Check Limit ###
						if ((amount78 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(80,aflag))==-1)return -1;
							}
					else if (amount65 == 20)
					{
						//### Check Limit ###
						if ((amount79 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(80,aflag))==-1)return -1;
							}
					else if (amount65 == 21)
					{
						//### Check Limit ###
						if ((amount80 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(80,aflag))==-1)return -1;;
							}
					else if (amount65 == 22)
					{
						//### Check Limit ###
						if ((amount53 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(81,aflag))==-1)return -1;
						}
					else if (amount65 == 23)
					{
						//### Check Limit ###
						if ((amount54 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(81,aflag))==-1)return -1;
						}
					else if (amount65 == 24)
					{
						//### Check Limit ###
						if ((amount55 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(81,aflag))==-1)return -1;;
						}
					else if (amount65 == 25)
					{
						//### Check Limit ###
						if ((amount56 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(81,aflag))==-1)return -1;
						}
					else if (amount65 == 26)
					{
						//### Check Limit ###
						if ((amount57 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(81,aflag))==-1)return -1;
						}
					else if (amount65 == 27)
					{
						//### Check Limit ###
						if ((amount58 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(81,aflag))==-1)return -1;;
						}
					else if (amount65 == 28)
					{
						//### Check Limit ###
						if ((amount59 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(82,aflag))==-1)return -1;
							}
					else if (amount65 == 29)
					{
						//### Check Limit ###
						if ((amount60 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(82,aflag))==-1)return -1;
							}
					else if (amount65 == 30)
					{
						//### Check Limit ###
						if ((amount61 > 255))
						{
							ip = 1;
							break;
						}
						if((__macros(82,aflag))==-1)return -1;;
					}
					abortFlag3 = 0;

					if (abortFlag3==0)return 1;
				case 1:
					// Grenzwert ueberschritten: Meldung ausgeben und abbrechen
					errorMessage = ebus.getString("Größter zulässiger Wert ist 255.");
					if((__macros(69,aflag))==-1)return -1;
					abortFlag3 = 1;
					maskFlags = -999;
					if (abortFlag3==1)return -1;
					done=1;
				break;

			}
		}
		return 1;
}

private int chooseButtonTextColor(int aflag) throws Exception
{
  int tmp1=0;
  int tmp2=0;
	int ip=0;
		int done=0;
		while(done==0)
		{
			switch (ip)
			{
				case 0:

					EbusChooseColorRetcode retChooseColor1;

					count10 = (int) (amount32);
					count11 = (int) (amount33);
					count12 = (int) (amount34);
					colorDialogTitle = ebus.getString("Textfarbe Button");
					retChooseColor1 = ebusmain.__choosecolor(colorDialogTitle, (int)count10, (int)count11, (int)count12);
					colorReturn = retChooseColor1.returnCode;
					if (retChooseColor1.returnCode != 0)
					{
					 count10 = retChooseColor1.red;
					 count11 = retChooseColor1.green;
					 count12 = retChooseColor1.blue;
					}
					if (colorReturn == 0)
					{
						abortFlag3 = 0;

						if (abortFlag3==0)
						{
							ip=1;
							break;
						}
					}
					amount32 = count10;
					amount33 = count11;
					amount34 = count12;
					__displayAll(0);
					if((__macros(75,aflag))==-1)return -1;;
				ip=1;
				break;

				case 1:
					done=1;
				break;

			}
		}
		return 1;
}

private int chooseCheckboxTextColor(int aflag) throws Exception
{
  int tmp1=0;
  int tmp2=0;
	int ip=0;
		int done=0;
		while(done==0)
		{
			switch (ip)
			{
				case 0:

					EbusChooseColorRetcode retChooseColor1;

					count10 = (int) (amount35);
					count11 = (int) (amount36);
					count12 = (int) (amount37);
					colorDialogTitle = ebus.getString("Textfarbe Checkbox");
					retChooseColor1 = ebusmain.__choosecolor(colorDialogTitle, (int)count10, (int)count11, (int)count12);
					colorReturn = retChooseColor1.returnCode;
					if (retChooseColor1.returnCode != 0)
					{
					 count10 = retChooseColor1.red;
					 count11 = retChooseColor1.green;
					 count12 = retChooseColor1.blue;
					}
					if (colorReturn == 0)
					{
						abortFlag3 = 0;

						if (abortFlag3==0)
						{
							ip=1;
							break;
						}
					}
					amount35 = count10;
					amount36 = count11;
					amount37 = count12;
					__displayAll(0);
					if((__macros(76,aflag))==-1)return -1;;
				ip=1;
				break;

				case 1:
					done=1;
				break;

			}
		}
		return 1;
}

private int chooseRadioTextColor(int aflag) throws Exception
{
  int tmp1=0;
  int tmp2=0;
	int ip=0;
		int done=0;
		while(done==0)
		{
			switch (ip)
			{
				case 0:

					EbusChooseColorRetcode retChooseColor1;

					count10 = (int) (amount38);
					count11 = (int) (amount39);
					count12 = (int) (amount40);
					colorDialogTitle = ebus.getString("Textfarbe Radiobutton");
					retChooseColor1 = ebusmain.__choosecolor(colorDialogTitle, (int)count10, (int)count11, (int)count12);
					colorReturn = retChooseColor1.returnCode;
					if (retChooseColor1.returnCode != 0)
					{
					 count10 = retChooseColor1.red;
					 count11 = retChooseColor1.green;
					 count12 = retChooseColor1.blue;
					}
					if (colorReturn == 0)
					{
						abortFlag3 = 0;

						if (abortFlag3==0)
						{
							ip=1;
							break;
						}
					}
					amount38 = count10;
					amount39 = count11;
					amount40 = count12;
					__displayAll(0);
					if((__macros(77,aflag))==-1)return -1;;
				ip=1;
				break;

				case 1:
					done=1;
				break;

			}
		}
		return 1;
}

private int chooseComboTextColor(int aflag) throws Exception
{
  int tmp1=0;
  int tmp2=0;
	int ip=0;
		int done=0;
		while(done==0)
		{
			switch (ip)
			{
				case 0:

					EbusChooseColorRetcode retChooseColor1;

					count10 = (int) (amount41);
					count11 = (int) (amount42);
					count12 = (int) (amount43);
					colorDialogTitle = ebus.getString("Textfarbe Combobox");
					retChooseColor1 = ebusmain.__choosecolor(colorDialogTitle, (int)count10, (int)count11, (int)count12);
					colorReturn = retChooseColor1.returnCode;
					if (retChooseColor1.returnCode != 0)
					{
					 count10 = retChooseColor1.red;
					 count11 = retChooseColor1.green;
					 count12 = retChooseColor1.blue;
					}
					if (colorReturn == 0)
					{
						abortFlag3 = 0;

						if (abortFlag3==0)
						{
							ip=1;
							break;
						}
					}
					amount41 = count10;
					amount42 = count11;
					amount43 = count12;
					__displayAll(0);
					if((__macros(78,aflag))==-1)return -1;;
				ip=1;
				break;

				case 1:
					done=1;
				break;

			}
		}
		return 1;
}

private int chooseListTextColor(int aflag) throws Exception
{
  int tmp1=0;
  int tmp2=0;
	int ip=0;
		int done=0;
		while(done==0)
		{
			switch (ip)
			{
				case 0:

					EbusChooseColorRetcode retChooseColor1;

					count10 = (int) (amount44);
					count11 = (int) (amount45);
					count12 = (int) (amount46);
					colorDialogTitle = ebus.getString("Textfarbe Listbox");
					retChooseColor1 = ebusmain.__choosecolor(colorDialogTitle, (int)count10, (int)count11, (int)count12);
					colorReturn = retChooseColor1.returnCode;
					if (retChooseColor1.returnCode != 0)
					{
					 count10 = retChooseColor1.red;
					 count11 = retChooseColor1.green;
					 count12 = retChooseColor1.blue;
					}
					if (colorReturn == 0)
					{
						abortFlag3 = 0;

						if (abortFlag3==0)
						{
							ip=1;
							break;
						}
					}
					amount44 = count10;
					amount45 = count11;
					amount46 = count12;
					__displayAll(0);
					if((__macros(79,aflag))==-1)return -1;;
				ip=1;
				break;

				case 1:
					done=1;
				break;

			}
		}
		return 1;
}

private int chooseLockedTextColor(int aflag) throws Exception
{
  int tmp1=0;
  int tmp2=0;
	int ip=0;
		int done=0;
		while(done==0)
		{
			switch (ip)
			{
				case 0:

					EbusChooseColorRetcode retChooseColor1;

					count10 = (int) (amount47);
					count11 = (int) (amount48);
					count12 = (int) (amount49);
					colorDialogTitle = ebus.getString("Textfarbe gesperrte Eingabefelder");
					retChooseColor1 = ebusmain.__choosecolor(colorDialogTitle, (int)count10, (int)count11, (int)count12);
					colorReturn = retChooseColor1.returnCode;
					if (retChooseColor1.returnCode != 0)
					{
					 count10 = retChooseColor1.red;
					 count11 = retChooseColor1.green;
					 count12 = retChooseColor1.blue;
					}
					if (colorReturn == 0)
					{
						abortFlag3 = 0;

						if (abortFlag3==0)
						{
							ip=1;
							break;
						}
					}
					amount47 = count10;
					amount48 = count11;
					amount49 = count12;
					__displayAll(0);
					if((__macros(80,aflag))==-1)return -1;;
				ip=1;
				break;

				case 1:
					done=1;
				break;

			}
		}
		return 1;
}

private int chooseLockedBackColor(int aflag) throws Exception
{
  int tmp1=0;
  int tmp2=0;
	int ip=0;
		int done=0;
		while(done==0)
		{
			switch (ip)
			{
				case 0:

					EbusChooseColorRetcode retChooseColor1;

					count10 = (int) (amount50);
					count11 = (int) (amount51);
					count12 = (int) (amount52);
					colorDialogTitle = ebus.getString("Hintergrundfarbe gesperrte Eingabefelder");
					retChooseColor1 = ebusmain.__choosecolor(colorDialogTitle, (int)count10, (int)count11, (int)count12);
					colorReturn = retChooseColor1.returnCode;
					if (retChooseColor1.returnCode != 0)
					{
					 count10 = retChooseColor1.red;
					 count11 = retChooseColor1.green;
					 count12 = retChooseColor1.blue;
					}
					if (colorReturn == 0)
					{
						abortFlag3 = 0;

						if (abortFlag3==0)
						{
							ip=1;
							break;
						}
					}
					amount50 = count10;
					amount51 = count11;
					amount52 = count12;
					__displayAll(0);
					if((__macros(80,aflag))==-1)return -1;;
				ip=1;
				break;

				case 1:
					done=1;
				break;

			}
		}
		return 1;
}

private int chooseInputTextColor(int aflag) throws Exception
{
  int tmp1=0;
  int tmp2=0;
	int ip=0;
		int done=0;
		while(done==0)
		{
			switch (ip)
			{
				case 0:

					EbusChooseColorRetcode retChooseColor1;

					count10 = (int) (amount53);
					count11 = (int) (amount54);
					count12 = (int) (amount55);
					colorDialogTitle = ebus.getString("Textfarbe Eingabefelder");
					retChooseColor1 = ebusmain.__choosecolor(colorDialogTitle, (int)count10, (int)count11, (int)count12);
					colorReturn = retChooseColor1.returnCode;
					if (retChooseColor1.returnCode != 0)
					{
					 count10 = retChooseColor1.red;
					 count11 = retChooseColor1.green;
					 count12 = retChooseColor1.blue;
					}
					if (colorReturn == 0)
					{
						abortFlag3 = 0;

						if (abortFlag3==0)
						{
							ip=1;
							break;
						}
					}
					amount53 = count10;
					amount54 = count11;
					amount55 = count12;
					__displayAll(0);
					if((__macros(81,aflag))==-1)return -1;;
				ip=1;
				break;

				case 1:
					done=1;
				break;

			}
		}
		return 1;
}

private int chooseInputBackColor(int aflag) throws Exception
{
  int tmp1=0;
  int tmp2=0;
	int ip=0;
		int done=0;
		while(done==0)
		{
			switch (ip)
			{
				case 0:

					EbusChooseColorRetcode retChooseColor1;

					count10 = (int) (amount56);
					count11 = (int) (amount57);
					count12 = (int) (amount58);
					colorDialogTitle = ebus.getString("Hintergrundfarbe Eingabefelder");
					retChooseColor1 = ebusmain.__choosecolor(colorDialogTitle, (int)count10, (int)count11, (int)count12);
					colorReturn = retChooseColor1.returnCode;
					if (retChooseColor1.returnCode != 0)
					{
					 count10 = retChooseColor1.red;
					 count11 = retChooseColor1.green;
					 count12 = retChooseColor1.blue;
					}
					if (colorReturn == 0)
					{
						abortFlag3 = 0;

						if (abortFlag3==0)
						{
							ip=1;
							break;
						}
					}
					amount56 = count10;
					amount57 = count11;
					amount58 = count12;
					__displayAll(0);
					if((__macros(81,aflag))==-1)return -1;;
				ip=1;
				break;

				case 1:
					done=1;
				break;

			}
		}
		return 1;
}

private int chooseMaskTextColor(int aflag) throws Exception
{
  int tmp1=0;
  int tmp2=0;
	int ip=0;
		int done=0;
		while(done==0)
		{
			switch (ip)
			{
				case 0:

					EbusChooseColorRetcode retChooseColor1;

					count10 = (int) (amount59);
					count11 = (int) (amount60);
					count12 = (int) (amount61);
					colorDialogTitle = ebus.getString("Textfarbe Maskentexte");
					retChooseColor1 = ebusmain.__choosecolor(colorDialogTitle, (int)count10, (int)count11, (int)count12);
					colorReturn = retChooseColor1.returnCode;
					if (retChooseColor1.returnCode != 0)
					{
					 count10 = retChooseColor1.red;
					 count11 = retChooseColor1.green;
					 count12 = retChooseColor1.blue;
					}
					if (colorReturn == 0)
					{
						abortFlag3 = 0;

						if (abortFlag3==0)
						{
							ip=1;
							break;
						}
					}
					amount59 = count10;
					amount60 = count11;
					amount61 = count12;
					__displayAll(0);
					if((__macros(82,aflag))==-1)return -1;;
				ip=1;
				break;

				case 1:
					done=1;
				break;

			}
		}
		return 1;
}

private int updateCheckState(int aflag) throws Exception
{
  int tmp1=0;
  int tmp2=0;
			if (ebusmain.__vgl(checkSource,1,ebusmain.__chr(ebusmain.eb_check_n)))
			{
				checkChar = ebusmain.__chr(ebusmain.eb_check_n);
				__display(7,3,0);
				setFieldEnabled(20,0,3);
			}
			else setFieldEnabled(20,1,3);
		return 1;
}

private int handleLogReset(int aflag) throws Exception
{
  int tmp1=0;
  int tmp2=0;
			if (count13 == 1)
			{
				count13 = 0;
				if((__macros(83,aflag))==-1)return -1;
				if (ebusmain.__get_source_mnr(indexList,ebusmain.mnr) == 25)
				{
					abortFlag3 = 1;
					abortCode = 8;
					maskFlags = 3;
					if (currentState != abortCode) __masken(8,null,1,0,-1);
						if (abortFlag3==1)return -1;
				}
				else abortFlag3=0;
				if (abortFlag3==0)return 1;
			}
		return 1;
}

private int deleteLogFile(int aflag) throws Exception
{
  int tmp1=0;
  int tmp2=0;
			colorSpec = ebusmain.__get_file_from_client(logFileName,0);
			if (ebusmain.__vgl(colorSpec,1,""))
			{
				errorMessage = ebus.getString("Die Log-Datei existiert nicht.");
				if((__macros(69,aflag))==-1)return -1;
				abortFlag3 = 0;
				if (abortFlag3==0)return 1;
			}
			synchronized(ebusmain.ok_sync){
			ebusmain.__kill_client(logFileName);
			ebusmain.okMap_put();}
			if (ebusmain.okMap_getOk1() != 0)
			{
				errorMessage = ebus.getString("Fehler") + ebusmain.__str(1,ebusmain.okMap_getOk1()) + ebus.getString(" beim Löschen der Log-Datei: ") + ebusmain.e_errortext;
				if((__macros(69,aflag))==-1)return -1;
				abortFlag3 = 0;
				if (abortFlag3==0)return 1;
			}
			loadedText = "";
			__display(8,3,0);
			errorMessage = ebus.getString("Die Log-Datei wurde gelöscht.");
			if((__macros(69,aflag))==-1)return -1;
		return 1;
}

private int setColumnFromText(int aflag) throws Exception
{
  int tmp1=0;
  int tmp2=0;
			ebusmain.__setcol((int)(loadedText.length()));
		return 1;
}

private int syncSelectionLeft(int aflag) throws Exception
{
  int tmp1=0;
  int tmp2=0;
			if (ebusmain.e_listbox_change >= 3 && ebusmain.e_listbox_change <= 6 && ebusmain.__vgl(field1Text,1,langNames[1])) 
			{
				countryName = countryNames[1];
				__display(9,2,0);
			}
		return 1;
}

private int syncSelectionRight(int aflag) throws Exception
{
  int tmp1=0;
  int tmp2=0;
			if (ebusmain.e_listbox_change >= 3 && ebusmain.e_listbox_change <= 6 && ebusmain.__vgl(countryName,1,countryNames[1]))
			{
				field1Text = langNames[1];
				__display(9,1,0);
			}
		return 1;
}

private int resetSelectSettings(int aflag) throws Exception
{
  int tmp1=0;
  int tmp2=0;
			ebusmain.__reset_select();
			errorMessage = ebus.getString("Die gespeicherten Selecteinstellungen wurden gelöscht.");
			if((__macros(69,aflag))==-1)return -1;
		return 1;
}

}
