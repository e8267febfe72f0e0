public class Ebusconfig extends EbusProg {

  private int displayCount=0;
  private String maskName="";
  private String extraText="";
  private double settingValue=0.0;
  private double row4Red=0.0;
  private double row4Green=0.0;
  private double row4Blue=0.0;
  private double row5Red=0.0;
  private double row5Green=0.0;
  private double row5Blue=0.0;
  private double row6Red=0.0;
  private double row6Green=0.0;
  private double row6Blue=0.0;
  private double row7Red=0.0;
  private double row7Green=0.0;
  private double row7Blue=0.0;
  private double row8TextRed=0.0;
  private double row8TextGreen=0.0;
  private double row8TextBlue=0.0;
  private double row8BgRed=0.0;
  private double row8BgGreen=0.0;
  private double row8BgBlue=0.0;

  private double row11TextRed=0.0;
  private double row11TextGreen=0.0;
  private double row11TextBlue=0.0;
  private double row11BgRed=0.0;
  private double row11BgGreen=0.0;
  private double row11BgBlue=0.0;
  private double row13Red=0.0;
  private double row13Green=0.0;
  private double row13Blue=0.0;
  private String clientFileName="";
  private String lastFetchedFile="";
  private String languageList="";
  private String countryList="";
  private long lastResult=0;
  private long loopIndex=0;
  private String currentEntry="";
  private String[] languageNames=EbusStatic.dimString(301);
  private String[] countryNames=EbusStatic.dimString(302);
  private long languageCount=0;
  private long countryCount=0;

  private double displayMode=0.0;
  private String fetchedFilePath="";
  private double markBgBlue=0.0;
  private double checkBoxTextRed=0.0;
  private double checkBoxTextGreen=0.0;
  private double checkBoxTextBlue=0.0;
  private double prevColorRed5=0.0;
  private double prevColorGreen5=0.0;
  private double prevColorBlue5=0.0;
  private double comboBoxTextRed=0.0;
  private double comboBoxTextGreen=0.0;
  private double comboBoxTextBlue=0.0;
  private double listBoxTextRed=0.0;
  private double listBoxTextGreen=0.0;
  private double listBoxTextBlue=0.0;
  private double disabledTextRed=0.0;
  private double disabledTextGreen=0.0;
  private double disabledTextBlue=0.0;
  private double disabledBgRed=0.0;
  private double disabledBgGreen=0.0;
  private double disabledBgBlue=0.0;
  private double textWidth=0.0;
  private double fieldTextRed=0.0;
  private double fieldTextGreen=0.0;
  private double fieldTextBlue=0.0;
  private double fieldBgRed=0.0;
  private double fieldBgGreen=0.0;
  private double fieldBgBlue=0.0;
  private double prevColorRed13=0.0;
  private double prevColorGreen13=0.0;
  private double prevColorBlue13=0.0;
  private long extraCount=0;

  private int drawColorRow4(int handle) {
    int n=0;
    int m=0;
    // nothing to redraw while the colour is unchanged
    if (row4Red==checkBoxTextRed && row4Green==checkBoxTextGreen && row4Blue==checkBoxTextBlue) {
      displayCount=0;
      if (displayCount==0) return 1;
    }
    checkBoxTextRed=row4Red;
    checkBoxTextGreen=row4Green;
    checkBoxTextBlue=row4Blue;
    ebusmain.__textcolor(handle, this,8,(int)row4Red,(int)row4Green,(int)row4Blue);
    ebusmain.eb_print_style=0;
    ebusmain.eb_print_fontheight=1.0;
    ebusmain.__gr_cursor(handle, this,4.0,56.0,-1,-1);
    ebusmain.__pra(handle, this,-1,-1,"",1,ebus.getString("Text"),";");
    ebusmain.__textcolor(handle, this,8,-1,-1,-1);
    return 1;
  }

  private int drawColorRow5(int handle) {
    int n=0;
    int m=0;
    if (row5Red==prevColorRed5 && row5Green==prevColorGreen5 && row5Blue==prevColorBlue5) {
      displayCount=0;
      if (displayCount==0) return 1;
    }
    prevColorRed5=row5Red;
    prevColorGreen5=row5Green;
    prevColorBlue5=row5Blue;
    ebusmain.__textcolor(handle, this,8,(int)row5Red,(int)row5Green,(int)row5Blue);
    ebusmain.eb_print_style=0;
    ebusmain.eb_print_fontheight=1.0;
    ebusmain.__gr_cursor(handle, this,5.0,56.0,-1,-1);
    ebusmain.__pra(handle, this,-1,-1,"",1,ebus.getString("Text"),";");
    ebusmain.__textcolor(handle, this,8,-1,-1,-1);
    return 1;
  }

  private int drawColorRow6(int handle) {
    int n=0;
    int m=0;
    if (row6Red==comboBoxTextRed && row6Green==comboBoxTextGreen && row6Blue==comboBoxTextBlue) {
      displayCount=0;
      if (displayCount==0) return 1;
    }
    comboBoxTextRed=row6Red;
    comboBoxTextGreen=row6Green;
    comboBoxTextBlue=row6Blue;
    ebusmain.__textcolor(handle, this,8,(int)row6Red,(int)row6Green,(int)row6Blue);
    ebusmain.eb_print_style=0;
    ebusmain.eb_print_fontheight=1.0;
    ebusmain.__gr_cursor(handle, this,6.0,56.0,-1,-1);
    ebusmain.__pra(handle, this,-1,-1,"",1,ebus.getString("Text"),";");
    ebusmain.__textcolor(handle, this,8,-1,-1,-1);
    return 1;
  }

  private int drawColorRow7(int handle) {
    int n=0;
    int m=0;
    if (row7Red==listBoxTextRed && row7Green==listBoxTextGreen && row7Blue==listBoxTextBlue) {
      displayCount=0;
      if (displayCount==0) return 1;
    }
    listBoxTextRed=row7Red;
    listBoxTextGreen=row7Green;
    listBoxTextBlue=row7Blue;
    ebusmain.__textcolor(handle, this,8,(int)row7Red,(int)row7Green,(int)row7Blue);
    ebusmain.eb_print_style=0;
    ebusmain.eb_print_fontheight=1.0;
    ebusmain.__gr_cursor(handle, this,7.0,56.0,-1,-1);
    ebusmain.__pra(handle, this,-1,-1,"",1,ebus.getString("Text"),";");
    ebusmain.__textcolor(handle, this,8,-1,-1,-1);
    return 1;
  }

  private int drawColorRow8(int handle) {
    int n=0;
    int m=0;
    if (row8TextRed==disabledTextRed && row8TextGreen==disabledTextGreen && row8TextBlue==disabledTextBlue && row8BgRed==disabledBgRed && row8BgGreen==disabledBgGreen && row8BgBlue==disabledBgBlue) {
      displayCount=0;
      if (displayCount==0) return 1;
    }
    disabledTextRed=row8TextRed;
    disabledTextGreen=row8TextGreen;
    disabledTextBlue=row8TextBlue;
    disabledBgRed=row8BgRed;
    disabledBgGreen=row8BgGreen;
    disabledBgBlue=row8BgBlue;
    ebusmain.__textcolor(handle, this,8,(int)row8TextRed,(int)row8TextGreen,(int)row8TextBlue);
    ebusmain.__textcolor(handle, this,14,(int)row8BgRed,(int)row8BgGreen,(int)row8BgBlue);
    ebusmain.eb_print_style=0;
    ebusmain.eb_print_fontheight=1.0;
    ebusmain.__gr_cursor(handle, this,8.0,56.0,-1,-1);
    ebusmain.__pra(handle, this,-1,-1,"",1,ebus.getString("Text "),";");
    ebusmain.__textcolor(handle, this,8,-1,-1,-1);
    ebusmain.__textcolor(handle, this,14,-1,-1,-1);
    textWidth=ebusmain.__gr_len(ebus.getString("Text "),0,1.0);
    lastResult=ebusmain.__gr_fillrect(handle, this,9.0,56.0,1.0,textWidth,(int)row8BgRed,(int)row8BgGreen,(int)row8BgBlue,-1);
    return 1;
  }

  private int drawColorRow11(int handle) {
    int n=0;
    int m=0;
    if (row11TextRed==fieldTextRed && row11TextGreen==fieldTextGreen && row11TextBlue==fieldTextBlue && row11BgRed==fieldBgRed && row11BgGreen==fieldBgGreen && row11BgBlue==fieldBgBlue) {
      displayCount=0;
      if (displayCount==0) return 1;
    }
    fieldTextRed=row11TextRed;
    fieldTextGreen=row11TextGreen;
    fieldTextBlue=row11TextBlue;
    fieldBgRed=row11BgRed;
    fieldBgGreen=row11BgGreen;
    fieldBgBlue=row11BgBlue;
    ebusmain.__textcolor(handle, this,8,(int)row11TextRed,(int)row11TextGreen,(int)row11TextBlue);
    ebusmain.__textcolor(handle, this,14,(int)row11BgRed,(int)row11BgGreen,(int)row11BgBlue);
    ebusmain.eb_print_style=0;
    ebusmain.eb_print_fontheight=1.0;
    ebusmain.__gr_cursor(handle, this,11.0,56.0,-1,-1);
    ebusmain.__pra(handle, this,-1,-1,"",1,ebus.getString("Text "),";");
    ebusmain.__textcolor(handle, this,8,-1,-1,-1);
    ebusmain.__textcolor(handle, this,14,-1,-1,-1);
    textWidth=ebusmain.__gr_len(ebus.getString("Text "),0,1.0);
    lastResult=ebusmain.__gr_fillrect(handle, this,12.0,56.0,1.0,textWidth,(int)row11BgRed,(int)row11BgGreen,(int)row11BgBlue,-1);
    return 1;
  }

  private int drawColorRow13(int handle) {
    int n=0;
    int m=0;
    if (row13Red==prevColorRed13 && row13Green==prevColorGreen13 && row13Blue==prevColorBlue13) {
      displayCount=0;
      if (displayCount==0) return 1;
    }
    prevColorRed13=row13Red;
    prevColorGreen13=row13Green;
    prevColorBlue13=row13Blue;
    ebusmain.__textcolor(handle, this,8,(int)row13Red,(int)row13Green,(int)row13Blue);
    ebusmain.eb_print_style=0;
    ebusmain.eb_print_fontheight=1.0;
    ebusmain.__gr_cursor(handle, this,13.0,56.0,-1,-1);
    ebusmain.__pra(handle, this,-1,-1,"",1,ebus.getString("Text"),";");
    ebusmain.__textcolor(handle, this,8,-1,-1,-1);
    return 1;
  }

  private int loadFileToText(int handle) {
    int n=0;
    int m=0;
    fetchedFilePath=ebusmain.__get_file_from_client(clientFileName,0);
    lastResult=ebusmain.__append_text(maskName,8,3,fetchedFilePath,-1);
    lastFetchedFile=fetchedFilePath;
    return 1;
  }

  private int prependStandardEntry(int handle) {
    int n=0;
    int m=0;
    if (__macros(91,handle)==-1) {
      return -1;
    }
    // shift all entries up by one so the standard entry can go first
    loopIndex=(int)languageCount;
    while (ebusmain.__for(loopIndex,1.0,-1.0)==1) {
      languageNames[(int)(loopIndex+1L)]=languageNames[(int)loopIndex];
      loopIndex=(int)(loopIndex-1L);
    }
    languageCount=(int)(languageCount+1L);
    languageNames[1]=ebus.getString("--- standard --- ");
    languageList="";
    loopIndex=1L;
    while (loopIndex<=languageCount) {
      currentEntry=languageNames[(int)loopIndex];
      languageList=languageList+currentEntry+";";
      loopIndex+=1L;
    }
    languageList=ebusmain.__rstrip(languageList,1);
    return 1;
  }

  private int prependStandardEntryAlt(int handle) {
    int n=0;
    int m=0;
    if (__macros(92,handle)==-1) {
      return -1;
    }
    // shift all entries up by one so the standard entry can go first
    loopIndex=(int)countryCount;
    while (ebusmain.__for(loopIndex,1.0,-1.0)==1) {
      countryNames[(int)(loopIndex+1L)]=countryNames[(int)loopIndex];
      loopIndex=(int)(loopIndex-1L);
    }
    countryCount=(int)(countryCount+1L);
    countryNames[1]=ebus.getString("--- standard --- ");
    countryList="";
    loopIndex=1L;
    while (loopIndex<=countryCount) {
      currentEntry=countryNames[(int)loopIndex];
      countryList=countryList+currentEntry+";";
      loopIndex+=1L;
    }
    countryList=ebusmain.__rstrip(countryList,1);
    return 1;
  }
}
