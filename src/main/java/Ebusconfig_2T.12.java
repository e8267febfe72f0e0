// __macros(int, int) is declared in another part of this class.

public class Ebusconfig_2T extends EbusProg
{
   private int abortFlag3 = 0;
   private String appendTarget = "";

   // colors requested for the sample rows
   private double row4Red = 0.0;
   private double row4Green = 0.0;
   private double row4Blue = 0.0;
   private double row5Red = 0.0;
   private double row5Green = 0.0;
   private double row5Blue = 0.0;
   private double row6Red = 0.0;
   private double row6Green = 0.0;
   private double row6Blue = 0.0;
   private double row7Red = 0.0;
   private double row7Green = 0.0;
   private double row7Blue = 0.0;
   private double row8TextRed = 0.0;
   private double row8TextGreen = 0.0;
   private double row8TextBlue = 0.0;
   private double row8FillRed = 0.0;
   private double row8FillGreen = 0.0;
   private double row8FillBlue = 0.0;
   private double row11TextRed = 0.0;
   private double row11TextGreen = 0.0;
   private double row11TextBlue = 0.0;
   private double row11FillRed = 0.0;
   private double row11FillGreen = 0.0;
   private double row11FillBlue = 0.0;
   private double row13Red = 0.0;
   private double row13Green = 0.0;
   private double row13Blue = 0.0;

   private String id = "";
   private String loadedText = "";
   private String languageList = "";
   private String countryList = "";
   private long lastResult = 0L;
   private long index = 0L;
   private String entry = "";
   private String[] languageNames = EbusStatic.dimString(301);
   private String[] countryNames = EbusStatic.dimString(302);
   private long languageCount = 0L;
   private long countryCount = 0L;
   private String fileContent = "";

   // colors last drawn for the sample rows
   private double shownRow4Red = 0.0;
   private double shownRow4Green = 0.0;
   private double shownRow4Blue = 0.0;
   private double shownRow5Red = 0.0;
   private double shownRow5Green = 0.0;
   private double shownRow5Blue = 0.0;
   private double shownRow6Red = 0.0;
   private double shownRow6Green = 0.0;
   private double shownRow6Blue = 0.0;
   private double shownRow7Red = 0.0;
   private double shownRow7Green = 0.0;
   private double shownRow7Blue = 0.0;
   private double shownRow8TextRed = 0.0;
   private double shownRow8TextGreen = 0.0;
   private double shownRow8TextBlue = 0.0;
   private double shownRow8FillRed = 0.0;
   private double shownRow8FillGreen = 0.0;
   private double shownRow8FillBlue = 0.0;
   private double textWidth = 0.0;
   private double shownRow11TextRed = 0.0;
   private double shownRow11TextGreen = 0.0;
   private double shownRow11TextBlue = 0.0;
   private double shownRow11FillRed = 0.0;
   private double shownRow11FillGreen = 0.0;
   private double shownRow11FillBlue = 0.0;
   private double shownRow13Red = 0.0;
   private double shownRow13Green = 0.0;
   private double shownRow13Blue = 0.0;

// Each drawSwatchRow method redraws its sample text only when the colors changed since the last draw.

private int drawSwatchRow4(int x) throws Exception {
 int r=0;
 int ret=0;
 if (row4Red == shownRow4Red) {
  if (row4Green == shownRow4Green) {
   if (row4Blue == shownRow4Blue) {
   abortFlag3=0;
  		if (abortFlag3==0)
  		{
  			return 1;
			}
   }
   }
  }
shownRow4Red = row4Red;
shownRow4Green = row4Green;
shownRow4Blue = row4Blue;
ebusmain.__textcolor(x, this, 8, (int)row4Red, (int)row4Green, (int)row4Blue);
ebusmain.eb_print_style = 0;
ebusmain.eb_print_fontheight = 1.0;
ebusmain.__gr_cursor(x, this, 4.0, 56.0, -1, -1);
ebusmain.__pra(x, this, -1, -1, "", 1, ebus.getString("Text"), ";");
ebusmain.__textcolor(x, this, 8, -1, -1, -1);
return 1;
}

private int drawSwatchRow5(int x) throws Exception {
 int r=0;
 int ret=0;
 if (row5Red == shownRow5Red) {
  if (row5Green == shownRow5Green) {
   if (row5Blue == shownRow5Blue) {
   abortFlag3=0;
  		if (abortFlag3==0)
  		{
  			return 1;
			}
   }
   }
  }
shownRow5Red = row5Red;
shownRow5Green = row5Green;
shownRow5Blue = row5Blue;
ebusmain.__textcolor(x, this, 8, (int)row5Red, (int)row5Green, (int)row5Blue);
ebusmain.eb_print_style = 0;
ebusmain.eb_print_fontheight = 1.0;
ebusmain.__gr_cursor(x, this, 5.0, 56.0, -1, -1);
ebusmain.__pra(x, this, -1, -1, "", 1, ebus.getString("Text"), ";");
ebusmain.__textcolor(x, this, 8, -1, -1, -1);
return 1;
}

private int drawSwatchRow6(int x) throws Exception {
 int r=0;
 int ret=0;
 if (row6Red == shownRow6Red) {
  if (row6Green == shownRow6Green) {
   if (row6Blue == shownRow6Blue) {
   abortFlag3=0;
  		if (abortFlag3==0)
  		{
  			return 1;
			}
   }
   }
  }
shownRow6Red = row6Red;
shownRow6Green = row6Green;
shownRow6Blue = row6Blue;
ebusmain.__textcolor(x, this, 8, (int)row6Red, (int)row6Green, (int)row6Blue);
ebusmain.eb_print_style = 0;
ebusmain.eb_print_fontheight = 1.0;
ebusmain.__gr_cursor(x, this, 6.0, 56.0, -1, -1);
ebusmain.__pra(x, this, -1, -1, "", 1, ebus.getString("Text"), ";");
ebusmain.__textcolor(x, this, 8, -1, -1, -1);
return 1;
}

private int drawSwatchRow7(int x) throws Exception {
 int r=0;
 int ret=0;
 if (row7Red == shownRow7Red) {
  if (row7Green == shownRow7Green) {
   if (row7Blue == shownRow7Blue) {
   abortFlag3=0;
  		if (abortFlag3==0)
  		{
  			return 1;
			}
   }
   }
  }
shownRow7Red = row7Red;
shownRow7Green = row7Green;
shownRow7Blue = row7Blue;
ebusmain.__textcolor(x, this, 8, (int)row7Red, (int)row7Green, (int)row7Blue);
ebusmain.eb_print_style = 0;
ebusmain.eb_print_fontheight = 1.0;
ebusmain.__gr_cursor(x, this, 7.0, 56.0, -1, -1);
ebusmain.__pra(x, this, -1, -1, "", 1, ebus.getString("Text"), ";");
ebusmain.__textcolor(x, this, 8, -1, -1, -1);
return 1;
}

private int drawSwatchRow8(int x) throws Exception {
 int r=0;
 int ret=0;
 if (row8TextRed == shownRow8TextRed) {
  if (row8TextGreen == shownRow8TextGreen) {
   if (row8TextBlue == shownRow8TextBlue) {
    if (row8FillRed == shownRow8FillRed) {
     if (row8FillGreen == shownRow8FillGreen) {
      if (row8FillBlue == shownRow8FillBlue) {
   abortFlag3=0;
  		if (abortFlag3==0)
  		{
  			return 1;
			}
   }
   }
  }
  }
  }
 }
shownRow8TextRed = row8TextRed;
shownRow8TextGreen = row8TextGreen;
shownRow8TextBlue = row8TextBlue;
shownRow8FillRed = row8FillRed;
shownRow8FillGreen = row8FillGreen;
shownRow8FillBlue = row8FillBlue;
ebusmain.__textcolor(x, this, 8, (int)row8TextRed, (int)row8TextGreen, (int)row8TextBlue);
ebusmain.__textcolor(x, this, 14, (int)row8FillRed, (int)row8FillGreen, (int)row8FillBlue);
ebusmain.eb_print_style = 0;
ebusmain.eb_print_fontheight = 1.0;
ebusmain.__gr_cursor(x, this, 8.0, 56.0, -1, -1);
ebusmain.__pra(x, this, -1, -1, "", 1, ebus.getString("Text "), ";");
ebusmain.__textcolor(x, this, 8, -1, -1, -1);
ebusmain.__textcolor(x, this, 14, -1, -1, -1);
textWidth = ebusmain.__gr_len(ebus.getString("Text "), 0, 1.0);
lastResult = ebusmain.__gr_fillrect(x, this, 9.0, 56.0, 1.0, textWidth, (int)row8FillRed, (int)row8FillGreen, (int)row8FillBlue, -1);
return 1;
}

private int drawSwatchRow11(int x) throws Exception {
 int r=0;
 int ret=0;
 if (row11TextRed == shownRow11TextRed) {
  if (row11TextGreen == shownRow11TextGreen) {
   if (row11TextBlue == shownRow11TextBlue) {
    if (row11FillRed == shownRow11FillRed) {
     if (row11FillGreen == shownRow11FillGreen) {
      if (row11FillBlue == shownRow11FillBlue) {
   abortFlag3=0;
  		if (abortFlag3==0)
  		{
  			return 1;
			}
   }
   }
  }
  }
  }
 }
shownRow11TextRed = row11TextRed;
shownRow11TextGreen = row11TextGreen;
shownRow11TextBlue = row11TextBlue;
shownRow11FillRed = row11FillRed;
shownRow11FillGreen = row11FillGreen;
shownRow11FillBlue = row11FillBlue;
ebusmain.__textcolor(x, this, 8, (int)row11TextRed, (int)row11TextGreen, (int)row11TextBlue);
ebusmain.__textcolor(x, this, 14, (int)row11FillRed, (int)row11FillGreen, (int)row11FillBlue);
ebusmain.eb_print_style = 0;
ebusmain.eb_print_fontheight = 1.0;
ebusmain.__gr_cursor(x, this, 11.0, 56.0, -1, -1);
ebusmain.__pra(x, this, -1, -1, "", 1, ebus.getString("Text "), ";");
ebusmain.__textcolor(x, this, 8, -1, -1, -1);
ebusmain.__textcolor(x, this, 14, -1, -1, -1);
textWidth = ebusmain.__gr_len(ebus.getString("Text "), 0, 1.0);
lastResult = ebusmain.__gr_fillrect(x, this, 12.0, 56.0, 1.0, textWidth, (int)row11FillRed, (int)row11FillGreen, (int)row11FillBlue, -1);
return 1;
}

private int drawSwatchRow13(int x) throws Exception {
 int r=0;
 int ret=0;
 if (row13Red == shownRow13Red) {
  if (row13Green == shownRow13Green) {
   if (row13Blue == shownRow13Blue) {
   abortFlag3=0;
  		if (abortFlag3==0)
  		{
  			return 1;
			}
   }
   }
  }
shownRow13Red = row13Red;
shownRow13Green = row13Green;
shownRow13Blue = row13Blue;
ebusmain.__textcolor(x, this, 8, (int)row13Red, (int)row13Green, (int)row13Blue);
ebusmain.eb_print_style = 0;
ebusmain.eb_print_fontheight = 1.0;
ebusmain.__gr_cursor(x, this, 13.0, 56.0, -1, -1);
ebusmain.__pra(x, this, -1, -1, "", 1, ebus.getString("Text"), ";");
ebusmain.__textcolor(x, this, 8, -1, -1, -1);
return 1;
}

// Fetches a file from the client and appends its content as text.
private int loadFileFromClient(int x) throws Exception {
 int r=0;
 int ret=0;
 fileContent = ebusmain.__get_file_from_client(id, 0);
 lastResult = ebusmain.__append_text(appendTarget, 8, 3, fileContent, -1);
 loadedText = fileContent;
 return 1;
}

// Inserts the standard entry at the top of the language list and rebuilds the ';'-separated string.
private int addStandardLanguage(int x) throws Exception {
 int r=0;
 int ret=0;
 if (__macros(91, x) == -1) {
  return -1;
 }
 index = (int) languageCount;
 while (ebusmain.__for(index, 1.0, -1.0) == 1) {
  languageNames[(int) (index + 1L)] = languageNames[(int) index];
  index = (int) (index - 1L);
 }
 languageCount = (int) (languageCount + 1L);
 languageNames[1] = ebus.getString("--- standard --- ");
 languageList = "";
 index = 1L;
 while (index <= languageCount) {
  entry = languageNames[(int) index];
  languageList = languageList + entry + ";";
  index += 1L;
 }
 languageList = ebusmain.__rstrip(languageList, 1);
 return 1;
}

// Inserts the standard entry at the top of the country list and rebuilds the ';'-separated string.
private int addStandardCountry(int x) throws Exception {
 int r=0;
 int ret=0;
 if (__macros(92, x) == -1) {
  return -1;
 }
 index = (int) countryCount;
 while (ebusmain.__for(index, 1.0, -1.0) == 1) {
  countryNames[(int) (index + 1L)] = countryNames[(int) index];
  index = (int) (index - 1L);
 }
 countryCount = (int) (countryCount + 1L);
 countryNames[1] = ebus.getString("--- standard --- ");
 countryList = "";
 index = 1L;
 while (index <= countryCount) {
  entry = countryNames[(int) index];
  countryList = countryList + entry + ";";
  index += 1L;
 }
 countryList = ebusmain.__rstrip(countryList, 1);
 return 1;
}
}
