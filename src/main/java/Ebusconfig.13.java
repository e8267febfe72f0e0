import java.util.Locale;

public class Ebusconfig extends EbusProg
{
private boolean aborted=false;

public EbusOnKey onKey[];

private int handle=0;


private String fixedFontName="";
private double fixedFontWidth=0.0;
private String propFontName="";
private double fontHeight=0.0f;
private double fontWidth=0.0;
private String menuFontName = "";
private double menuFontHeight=0.0f;
private String fieldFontFlagOne = "";
private String fieldFontFlagTwo = "";
private String fieldFontFlagThree = "";
private String textFontFlagOne = "";
private String textFontFlagTwo = "";
private String textFontFlagThree = "";
private String selectFontFlagOne = "";
private String selectFontFlagTwo = "";
private String selectFontFlagThree = "";
private String menuFontBold = "";
private String menuFontItalic = "";
private String text31 = "";
private String text32 = "";
private String text33 = "";
private String text34 = "";
private String text35 = "";
private String text36 = "";
private String text37 = "";
private String text38 = "";
private String text39 = "";
private String text40 = "";
private double value41 = 0;
private double value42 = 0;
private double value43 = 0;
private double value44 = 0;
private double value45 = 0;
private double value46 = 0;
private double value47 = 0;
private double value48 = 0;
private double value49 = 0;
private double value50 = 0;
private double value51 = 0;
private double value52 = 0;
private double value53 = 0;
private double value54 = 0;
private double value55 = 0;
private double value56 = 0;
private double value57 = 0;
private double value58 = 0;
private double value59 = 0;
private double value60 = 0;
private double value61 = 0;
private String text62 = "";
private String text63 = "";
private double value64 = 0;
private double value65 = 0;
private double value66 = 0;
private double value67 = 0;
private double value68 = 0;
private double value69 = 0;
private String text73 = "";
private double value77 = 0;
private double value78 = 0;
private double value79 = 0;
private double value80 = 0;
private double value81 = 0;
private double value82 = 0;
private double value83 = 0;
private double value84 = 0;
private double value85 = 0;
private double value86 = 0;
private double value87 = 0;
private double value88 = 0;
private double value89 = 0;
private double value90 = 0;
private double value91 = 0;
private double value92 = 0;
private double value93 = 0;
private double value94 = 0;
private double color19StartRed = 0;
private double color19StartGreen = 0;
private double valueElse = 0;
private double color12StartRed = 0;
private double color12StartGreen = 0;
private double value100 = 0;
private double color11StartRed = 0;
private double color11StartGreen = 0;
private double value103 = 0;
private double color20StartRed = 0;
private double color20StartGreen = 0;
private double value106 = 0;
private String text107 = "";
private String text109 = "";
private String text110 = "";
private double value112 = 0;
private String text115 = "";
private String text117 = "";
private String text119 = "";
private String text120 = "";
private long count124 = 0L;
private double value130 = 0;
private long count137=0L;
private long help70 = 0L;
private String[] languageNames = EbusStatic.dimString(301);
private String[] countryNames = EbusStatic.dimString(302);
private long count162 = 0L;
private long count163 = 0L;
private String text164 = "";
private long count179 = 0L;
private long count180 = 0L;
private long count181 = 0L;
private long count182 = 0L;
private double value183 = 0;
private double zusatzHori = 0;
private String pushName="";
private String radioName="";
private String checkName="";
private double displaymode=0.0;
private long count189 = 0L;
private String localeString = "";
private double comboBoxTextGreen=0;
private double green=0;
private double extraValue2=0;
private String buttonTypeCode = "";
private long lastTryValue = 0L;
private long lastTime = 0L;

private int applyMainState(int eb_calling_window)
	{
	int eb_ret=0;
	int eb_cal_win=0;
	
		{
		ebusmain.eb_hilitemode=(int)(count189);
		ebusmain.eb_push_name=pushName;
		ebusmain.eb_radio_name=radioName;
		ebusmain.eb_check_name=checkName;
		ebusmain.eb_box_extent_hori=zusatzHori;
		ebusmain.eb_box_extent_verti=value183;
		ebusmain.eb_displaymode=(int)(displaymode);
		if (count179==1)
		{
		ebusmain.__setSwitch(eb_calling_window,this,124,1);
		
		}
		else
		{
		ebusmain.__setSwitch(eb_calling_window,this,124,0);	
		}
		if (count180==1)
		{
		ebusmain.__setSwitch(eb_calling_window,this,139,1);
		}
		else
		{
		ebusmain.__setSwitch(eb_calling_window,this,139,0);	
		}
		if (count181==1)
		{
		ebusmain.__setSwitch(eb_calling_window,this,153,1);
		}
		else
		{
		ebusmain.__setSwitch(eb_calling_window,this,153,0);	
		}
		if (count182==1)
		{
		ebusmain.__setSwitch(eb_calling_window,this,109,1);
		}
		else
		{
		ebusmain.__setSwitch(eb_calling_window,this,109,0);	
		}
		ebusmain.eb_tabcon=(int)(ebusmain.__val(text31));
		count124=ebusmain.__activate(handle,0,"",1);
		}
	return 1;
	}

private int applyDisplayConfig(int eb_calling_window)
	{
	int eb_ret=0;
	int eb_cal_win=0;
	
		{
		if (ebusmain.__vgl(text115,1,languageNames[1])||ebusmain.__vgl(text117,1,countryNames[1]))
		{
		ebusmain.__set_locale("","");
		localeString = ",";	
		}
		else
		{
		ebusmain.__set_locale(ebusmain.__left(text115,2),ebusmain.__left(text117,2));
		localeString = ebusmain.__left(text115,2)+","+ebusmain.__left(text117,2);	
		}
		if (ebusmain.__vgl(text119,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		ebusmain.eb_center=1;
		ebusmain.__einrueck(ebusmain.eb_center);
		}
		else
		{
		ebusmain.eb_center=0;
		ebusmain.__einrueck(ebusmain.eb_center);	
		}
		if (ebusmain.__vgl(text120,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		ebusmain.eb_save_select=1;
		}
		else
		{
		ebusmain.eb_save_select=0;	
		}
		ebusmain.eb_icon_type=selectSecond(7,0);
		if (ebusmain.__vgl(text109,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		ebusmain.eb_icon_type=selectSecond(7,1);
		if (ebusmain.__vgl(text110,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		ebusmain.eb_icon_type=selectSecond(7,2);
		}
		}
		if (ebusmain.__vgl(text107,4,text164))
		{
		ebusmain.__set_lookandfeel(text107);
		}
		ebusmain.eb_tooltip_delay=(int)(value112);
		ebusmain.client_var_setzen(3,ebusmain.eb_tooltip_delay);
		if (ebusmain.__vgl(fixedFontName,4,ebusmain.__get_data_string(ebus.getString("fontfixed"))))
		{
		ebusmain.__fontname(1,EbusStatic.__noblank(1,fixedFontName));
		}
		if (ebusmain.__vgl(propFontName,4,ebusmain.__get_data_string(ebus.getString("fontprop"))))
		{
		ebusmain.__fontname(0,EbusStatic.__noblank(1,propFontName));
		}
		if (ebusmain.__vgl(menuFontName,4,ebusmain.__get_data_string(ebus.getString("menufont"))))
		{
		ebusmain.__gr_menuefontname(EbusStatic.__noblank(1,menuFontName));
		}
		if ((menuFontHeight) != (ebusmain.__get_data(ebus.getString("menufontheight"))))
		{
		ebusmain.__gr_menuefontheight((int)(menuFontHeight));
		}
 		if ((fontHeight) != (ebusmain.__get_data(ebus.getString("fontheight"))))
		{
		ebus.__gr_fontheight((int)(fontHeight));
		}
		else
		{
		ebusmain.__setMainSize(0,0);
		}
		if ((fontWidth) != (ebusmain.__val(ebusmain.__get_data_string(ebus.getString("fontwidth")))))
		{
		ebus.__gr_fontwidth(0,fontWidth);
		}
		if ((fixedFontWidth) != (ebusmain.__val(ebusmain.__get_data_string(ebus.getString("fixedfontwidth")))))
		{
		ebus.__gr_fontwidth(1,fixedFontWidth);
		}
		if (ebusmain.__vgl(fieldFontFlagOne,1,ebusmain.__chr(70)))
		{
		count124=1L;
		}
		else
		{
		count124=0L;	
		}
		if (ebusmain.__vgl(fieldFontFlagTwo,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+2L);
		}
		if (ebusmain.__vgl(fieldFontFlagThree,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+4L);
		}
		if ((count124) != (ebusmain.__get_data(ebus.getString("fieldfont"))))
		{
		ebusmain.__gr_fieldfont((int)(count124));
		}
		if (ebusmain.__vgl(textFontFlagOne,1,ebusmain.__chr(70)))
		{
		count124=1L;
		}
		else
		{
		count124=0L;	
		}
		if (ebusmain.__vgl(textFontFlagTwo,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+2L);
		}
		if (ebusmain.__vgl(textFontFlagThree,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+4L);
		}
		if ((count124) != (ebusmain.__get_data(ebus.getString("textfont"))))
		{
		ebusmain.__gr_textfont((int)(count124));
		}
		count124=0L;
		if (ebusmain.__vgl(menuFontBold,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+1L);
		}
		if (ebusmain.__vgl(menuFontItalic,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+2L);
		}
		if ((count124) != (ebusmain.__get_data(ebus.getString("menufontstyle"))))
		{
		ebusmain.__gr_menuefont((int)(count124));
		}
		if (ebusmain.__vgl(selectFontFlagOne,1,ebusmain.__chr(70)))
		{
		count124=1L;
		}
		else
		{
		count124=0L;	
		}
		if (ebusmain.__vgl(selectFontFlagTwo,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+2L);
		}
		if (ebusmain.__vgl(selectFontFlagThree,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+4L);
		}
		if ((count124) != (ebusmain.__get_data(ebus.getString("selectfont"))))
		{
		ebusmain.__gr_selectfont((int)(count124));
		}
		// build the highlight mode bit mask from the checked options
		count124=0L;
		if (ebusmain.__vgl(text33,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+1L);
		}
		if (ebusmain.__vgl(text34,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+2L);
		}
		if (ebusmain.__vgl(text35,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+4L);
		}
		if (ebusmain.__vgl(text36,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+8L);
		}
		if (ebusmain.__vgl(text37,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+16L);
		}
		if (ebusmain.__vgl(text38,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+32L);
		}
		if (ebusmain.__vgl(text39,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+64L);
		}
		if (ebusmain.__vgl(text40,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		count124=(int)(count124+128L);
		}
		ebusmain.eb_hilitemode=(int)(count124);
		if (ebusmain.__vgl(text32,1,ebusmain.__chr(ebusmain.eb_check_y)))
		{
		ebusmain.__setSwitch(eb_calling_window,this,131,1);
		}
		else
		{
		ebusmain.__setSwitch(eb_calling_window,this,131,0);	
		}		
		eb_ret=__macros(95,eb_calling_window);
		if ((eb_ret==-1))
		{
		return -1;
		}
		ebusmain.__textcolor(eb_calling_window,this,4,(int)(value41),(int)(value42),(int)(value43));
		ebusmain.__textcolor(eb_calling_window,this,5,(int)(value44),(int)(value45),(int)(value46));
		ebusmain.__textcolor(eb_calling_window,this,6,(int)(value47),(int)(value48),(int)(value49));
		ebusmain.__textcolor(eb_calling_window,this,7,(int)(value50),(int)(value51),(int)(value52));
		ebusmain.__textcolor(eb_calling_window,this,13,(int)(value53),(int)(value54),(int)(value55));
		ebusmain.__textcolor(eb_calling_window,this,1,(int)(value77),(int)(value78),(int)(value79));
		ebusmain.__textcolor(eb_calling_window,this,3,(int)(value80),(int)(value81),(int)(value82));
		ebusmain.__textcolor(eb_calling_window,this,2,(int)(value83),(int)(value84),(int)(value85));
		ebusmain.__textcolor(eb_calling_window,this,12,(int)(color12StartRed),(int)(color12StartGreen),(int)(value100));
		ebusmain.__textcolor(eb_calling_window,this,11,(int)(color11StartRed),(int)(color11StartGreen),(int)(value103));
		ebusmain.__textcolor(eb_calling_window,this,16,(int)(value86),(int)(value87),(int)(value88));
		ebusmain.__textcolor(eb_calling_window,this,17,(int)(value89),(int)(value90),(int)(value91));
		ebusmain.__textcolor(eb_calling_window,this,20,(int)(color20StartRed),(int)(color20StartGreen),(int)(value106));
		ebusmain.__textcolor(eb_calling_window,this,18,(int)(value92),(int)(value93),(int)(value94));
		ebusmain.__textcolor(eb_calling_window,this,19,(int)(color19StartRed),(int)(color19StartGreen),(int)(valueElse));
		// find the zero-based index of the chosen gradient direction in the ';'-separated list
		count137=0L;
		for (help70=1;help70<=4;help70+=1)
			{
			if (ebusmain.__vgl(text62,1,EbusStatic.substr(text63,";",(int)(help70))))
			{
			count137=(int)(help70-1);
			}
			}
		ebusmain.__gradientcolor(true,1,(int)(value56),(int)(value57),(int)(value58),(int)(value59),(int)(value60),(int)(value61),(int)(count137));
		count137=0L;
		for (help70=1;help70<=4;help70+=1)
			{
			if (ebusmain.__vgl(text73,1,EbusStatic.substr(text63,";",(int)(help70))))
			{
			count137=(int)(help70-1);
			}
		}
		ebusmain.__gradientcolor(true,2,(int)(value64),(int)(value65),(int)(value66),(int)(value67),(int)(value68),(int)(value69),(int)(count137));
		lastTryValue=ebusmain.__get_data(ebus.getString("VAR48"));
		value130=lastTryValue;
		if (((value130) == (1)))
		{
		ebusmain.__onfu(1,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (2)))
		{
		ebusmain.__onfu(2,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (3)))
		{
		ebusmain.__onfu(3,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (4)))
		{
		ebusmain.__onfu(4,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (5)))
		{
		ebusmain.__onfu(5,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (6)))
		{
		ebusmain.__onfu(6,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (7)))
		{
		ebusmain.__onfu(7,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (8)))
		{
		ebusmain.__onfu(8,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (9)))
		{
		ebusmain.__onfu(9,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (10)))
		{
		ebusmain.__onfu(10,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (11)))
		{
		ebusmain.__onfu(11,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (12)))
		{
		ebusmain.__onfu(12,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (13)))
		{
		ebusmain.__onfu(13,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (14)))
		{
		ebusmain.__onfu(14,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (15)))
		{
		ebusmain.__onfu(15,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (16)))
		{
		ebusmain.__onfu(16,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (17)))
		{
		ebusmain.__onfu(17,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (18)))
		{
		ebusmain.__onfu(18,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (19)))
		{
		ebusmain.__onfu(19,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (20)))
		{
		ebusmain.__onfu(20,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (21)))
		{
		ebusmain.__onfu(36,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (22)))
		{
		ebusmain.__onfu(37,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (23)))
		{
		ebusmain.__onfu(38,handle,onKey,96,ebus.getString("@leer.gif"));		
		}
		lastTime=ebusmain.__get_data(ebus.getString("VAR49"));
		value130=lastTime;
		if (((value130) == (1)))
		{
		ebusmain.__onfu(1,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (2)))
		{
		ebusmain.__onfu(2,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (3)))
		{
		ebusmain.__onfu(3,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (4)))
		{
		ebusmain.__onfu(4,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (5)))
		{
		ebusmain.__onfu(5,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (6)))
		{
		ebusmain.__onfu(6,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (7)))
		{
		ebusmain.__onfu(7,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (8)))
		{
		ebusmain.__onfu(8,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (9)))
		{
		ebusmain.__onfu(9,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (10)))
		{
		ebusmain.__onfu(10,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (11)))
		{
		ebusmain.__onfu(11,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (12)))
		{
		ebusmain.__onfu(12,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (13)))
		{
		ebusmain.__onfu(13,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (14)))
		{
		ebusmain.__onfu(14,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (15)))
		{
		ebusmain.__onfu(15,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (16)))
		{
		ebusmain.__onfu(16,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (17)))
		{
		ebusmain.__onfu(17,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (18)))
		{
		ebusmain.__onfu(18,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (19)))
		{
		ebusmain.__onfu(19,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (20)))
		{
		ebusmain.__onfu(20,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (21)))
		{
		ebusmain.__onfu(36,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (22)))
		{
		ebusmain.__onfu(37,handle,onKey,96,ebus.getString("@leer.gif"));
		}
		else if (((value130) == (23)))
		{
		ebusmain.__onfu(38,handle,onKey,96,ebus.getString("@leer.gif"));		
		}
		}

	return 1;
	}



private int loadLanguageNames(int eb_calling_window)
	{
	int eb_ret=0;
	int eb_cal_win=0;
	
		{
		String[] langs=Locale.getISOLanguages();
		for (int help = 0; help<langs.length; help++)
				{
                Locale locale = new Locale(langs[help]);
				if (help<300)
				{
				languageNames[help+1]=langs[help]+" "+locale.getDisplayLanguage();
				}
				}
		count162=langs.length;	
		}
	return 1;
	}


private int loadCountryNames(int eb_calling_window)
	{
	int eb_ret=0;
	int eb_cal_win=0;
	
		{
		String[] ctrs=Locale.getISOCountries();
		for (int help = 0; help<ctrs.length; help++)
				{
                Locale locale = new Locale("",ctrs[help]);
				if (help<300)
				{
				countryNames[help+1]=ctrs[help]+" "+locale.getDisplayCountry();
				}
				}
		count163=ctrs.length;		
		}
	return 1;
	}

private int validateConfig(int eb_calling_window)
	{
	int eb_ret=0;
	int eb_cal_win=0;
	
		{
		eb_ret=__macros(89,eb_calling_window);
		if ((eb_ret==-1))
		{
		return -1;
		}
	aborted=true;
	}
	if (aborted)
	{
	return -1;
	}
	
		
	return 1;
	}
}
