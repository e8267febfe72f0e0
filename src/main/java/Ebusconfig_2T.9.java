public class Ebusconfig_2T extends EbusProg
{
  private int maskFlags=0;
  private int abortFlag=0;
  private double markRed=0.0;
  private double markGreen=0.0;
  private double markBlue=0.0;
  private double highlightRed=0.0;
  private double highlightGreen=0.0;
  private double highlightBlue=0.0;
  private double mainWindowRed=0.0;
  private double mainWindowGreen=0.0;
  private double mainWindowBlue=0.0;
  private double windowRed=0.0;
  private double windowGreen=0.0;
  private double windowBlue=0.0;
  private double selectRed=0.0;
  private double selectGreen=0.0;
  private double selectBlue=0.0;
  private double mainGradientRedA=0.0;
  private double mainGradientGreenA=0.0;
  private double mainGradientBlueA=0.0;
  private double mainGradientRedB=0.0;
  private double mainGradientGreenB=0.0;
  private double mainGradientBlueB=0.0;
  private String fieldText="";
  private String colorList="";
  private double windowGradientRedA=0.0;
  private double windowGradientGreenA=0.0;
  private double windowGradientBlueA=0.0;
  private double windowGradientRedB=0.0;
  private double windowGradientGreenB=0.0;
  private double windowGradientBlueB=0.0;
  private String gradient2Style="";
  private long fillResult=0L;
  private String errorMessage="";
  private long colorReturn=0L;
  private double currentField=0.0;
  private double lastMainGradientRedA=0.0;
  private double lastMainGradientGreenA=0.0;
  private double lastMainGradientBlueA=0.0;
  private double lastMainGradientRedB=0.0;
  private double lastMainGradientGreenB=0.0;
  private double lastMainGradientBlueB=0.0;
  private long styleIndex=0L;
  private long lastMainGradientStyle=0L;
  private long styleCounter=0L;
  private double lastWindowGradientRedA=0.0;
  private double lastWindowGradientGreenA=0.0;
  private double lastWindowGradientBlueA=0.0;
  private double lastWindowGradientRedB=0.0;
  private double lastWindowGradientGreenB=0.0;
  private double lastWindowGradientBlueB=0.0;
  private long lastWindowGradientStyle=0L;
  private long pickedRed=0L;
  private long pickedGreen=0L;
  private long pickedBlue=0L;
  private String colorDialogTitle="";

  ////////////////////////////////////////////////////////////////////////
  private int validateMaxValue(int declPid) throws Exception
  {
    int pid=0,__go=0;
    while (__go>=0) switch(__go)
    {
      case 0/*validate_max_value*/:
        {
          currentField=ebusmain.e_fenr;
          if (currentField==1)
          {
            if (markRed>255) { __go=1; break; }
            if (__macros(70, declPid)==-1) return -1;
          }
          else if (currentField==2)
          {  
            if (markGreen>255) { __go=1; break; }
            if (__macros(70, declPid)==-1) return -1;
          }
          else if (currentField==3)
          {  
            if (markBlue>255) { __go=1; break; }
            if (__macros(70, declPid)==-1) return -1;
          }
          else if (currentField==4)
          {  
            if (highlightRed>255) { __go=1; break; }
            if (__macros(71, declPid)==-1) return -1;
          }
          else if (currentField==5)
          {  
            if (highlightGreen>255) { __go=1; break; }
            if (__macros(71, declPid)==-1) return -1;
          }
          else if (currentField==6)
          {  
            if (highlightBlue>255) { __go=1; break; }
            if (__macros(71, declPid)==-1) return -1;
          }
          else if (currentField==7)
          {  
            if (mainWindowRed>255) { __go=1; break; }
            if (__macros(72, declPid)==-1) return -1;
          }
          else if (currentField==8)
          {  
            if (mainWindowGreen>255) { __go=1; break; }
            if (__macros(72, declPid)==-1) return -1;
          }
          else if (currentField==9)
          {  
            if (mainWindowBlue>255) { __go=1; break; }
            if (__macros(72, declPid)==-1) return -1;
          }
          else if (currentField==10)
          {  
            if (windowRed>255) { __go=1; break; }
            if (__macros(73, declPid)==-1) return -1;
          }
          else if (currentField==11)
          {  
            if (windowGreen>255) { __go=1; break; }
            if (__macros(73, declPid)==-1) return -1;
          }
          else if (currentField==12)
          {  
            if (windowBlue>255) { __go=1; break; }
            if (__macros(73, declPid)==-1) return -1;
          }
          else if (currentField==13)
          {  
            if (selectRed>255) { __go=1; break; }
            if (__macros(74, declPid)==-1) return -1;
          }
          else if (currentField==14)
          {  
            if (selectGreen>255) { __go=1; break; }
            if (__macros(74, declPid)==-1) return -1;
          }
          else if (currentField==15)
          {  
            if (selectBlue>255) { __go=1; break; }
            if (__macros(74, declPid)==-1) return -1;
          }
          else if (currentField==16)
          {  
            if (mainGradientRedA>255) { __go=1; break; }
            if (__macros(28, declPid)==-1) return -1;
          }
          else if (currentField==17)
          {  
            if (mainGradientGreenA>255) { __go=1; break; }
            if (__macros(28, declPid)==-1) return -1;
          }
          else if (currentField==18)
          {  
            if (mainGradientBlueA>255) { __go=1; break; }
            if (__macros(28, declPid)==-1) return -1;
          }
          else if (currentField==19)
          {  
            if (mainGradientRedB>255) { __go=1; break; }
            if (__macros(28, declPid)==-1) return -1;
          }
          else if (currentField==20)
          {  
            if (mainGradientGreenB>255) { __go=1; break; }
            if (__macros(28, declPid)==-1) return -1;
          }
          else if (currentField==21)
          {  
            if (mainGradientBlueB>255) { __go=1; break; }
            if (__macros(28, declPid)==-1) return -1;
          }
          else if (currentField==23)
          {  
            if (windowGradientRedA>255) { __go=1; break; }
            if (__macros(29, declPid)==-1) return -1;
          }
          else if (currentField==24)
          {  
            if (windowGradientGreenA>255) { __go=1; break; }
            if (__macros(29, declPid)==-1) return -1;
          }
          else if (currentField==25)
          {  
            if (windowGradientBlueA>255) { __go=1; break; }
            if (__macros(29, declPid)==-1) return -1;
          }
          else if (currentField==26)
          {  
            if (windowGradientRedB>255) { __go=1; break; }
            if (__macros(29, declPid)==-1) return -1;
          }
          else if (currentField==27)
          {  
            if (windowGradientGreenB>255) { __go=1; break; }
            if (__macros(29, declPid)==-1) return -1;
          }
          else if (currentField==28)
          {  
            if (windowGradientBlueB>255) { __go=1; break; }
            if (__macros(29, declPid)==-1) return -1;
          }
          abortFlag=0;
          if (abortFlag==0) return 1;
        }
      case 1/*change_current_value*/:
        {
          pid=0;
          errorMessage = ebus.getString("Größter zulässiger Wert ist 255.");
          if (__macros(69, declPid)==-1) return -1;
          abortFlag=1;
          maskFlags=-999;
          if (abortFlag==1) return -1;
        }
    }
    return 1;
  }
	
  ////////////////////////////////////////////////////////////////////////
  private int resetOffsets(int declPid) throws Exception
  {
    int pid=0,__go=0;
    while (__go>=0) switch(__go)
    {
      case 0/*reset_offset*/:
        {
          pid=0;
          ebusmain.wy=0;
          ebusmain.wx=0;
          if (runSyncMask(true, 6, 0, -1)==-1) return -1;
          __go=-1;
        }
    }
    return 1;
  }
	
  ////////////////////////////////////////////////////////////////////////
  private int refreshMainGradient(int declPid) throws Exception
  {
    int pid=0,__go=0;
    while (__go>=0) switch(__go)
    {
      case 0/*verlauf_mainwindow*/:
        {
          pid=0;
          // nothing changed since the last drawing
          if (mainGradientRedA==lastMainGradientRedA && 
              mainGradientGreenA==lastMainGradientGreenA && 
              mainGradientBlueA==lastMainGradientBlueA &&
              mainGradientRedB==lastMainGradientRedB && 
              mainGradientGreenB==lastMainGradientGreenB &&
              mainGradientBlueB==lastMainGradientBlueB &&
              lastMainGradientStyle==styleIndex)
          {
            abortFlag=0;
            if (abortFlag==0) return 1;
          }
          lastMainGradientStyle=(int)styleIndex;
          lastMainGradientRedB=mainGradientRedB;
          lastMainGradientGreenB=mainGradientGreenB;
          lastMainGradientBlueB=mainGradientBlueB;
          lastMainGradientRedA=mainGradientRedA;
          lastMainGradientGreenA=mainGradientGreenA;
          lastMainGradientBlueA=mainGradientBlueA;
          // position of the selected style in the ';'-separated list
          styleIndex=0;
          styleCounter=1;
          while (styleCounter<=4)
          {
            if (ebusmain.__vgl(fieldText, 1, EbusStatic.substr(colorList,  ";" ,(int)styleCounter)))
              styleIndex=(int)(styleCounter-1);
            styleCounter+=1;
          }
          fillResult=ebusmain.__gr_fillrect_gradient(declPid, this, 10, 53, 1.9, 5, (int)mainGradientRedA, (int)mainGradientGreenA, (int)mainGradientBlueA, 
              (int)mainGradientRedB, (int)mainGradientGreenB, (int)mainGradientBlueB,(int)styleIndex,-1);
          __go=-1;
        }
    }
    return 1;
  }
	
  ////////////////////////////////////////////////////////////////////////
  private int refreshWindowGradient(int declPid) throws Exception
  {
    int pid=0,__go=0;
    while (__go>=0) switch(__go)
    {
      case 0/*verlauf_window*/:
        {
          // position of the selected style in the ';'-separated list
          styleIndex=0;
          styleCounter=1;
          while (styleCounter<=4)
          {
            if (ebusmain.__vgl(gradient2Style,(int)1, EbusStatic.substr(colorList,  ";" ,(int)styleCounter)))
              styleIndex=(int)(styleCounter-1);
            styleCounter+=1;
          }
          // nothing changed since the last drawing
          if (windowGradientRedA==lastWindowGradientRedA && 
              windowGradientGreenA==lastWindowGradientGreenA && 
              windowGradientBlueA==lastWindowGradientBlueA && 
              windowGradientRedB==lastWindowGradientRedB && 
              windowGradientGreenB==lastWindowGradientGreenB && 
              windowGradientBlueB==lastWindowGradientBlueB && styleIndex==lastWindowGradientStyle)
          {
            abortFlag=0;
            if (abortFlag==0) return 1;
          }
          lastWindowGradientStyle=(int)styleIndex;
          lastWindowGradientRedB=windowGradientRedB;
          lastWindowGradientGreenB=windowGradientGreenB;
          lastWindowGradientBlueB=windowGradientBlueB;
          lastWindowGradientRedA=windowGradientRedA;
          lastWindowGradientGreenA=windowGradientGreenA;
          lastWindowGradientBlueA=windowGradientBlueA;
          fillResult=ebusmain.__gr_fillrect_gradient(declPid, this, 14, 53, 1.9, 5, (int)windowGradientRedA, (int)windowGradientGreenA, (int)windowGradientBlueA, 
              (int)windowGradientRedB, (int)windowGradientGreenB, (int)windowGradientBlueB,(int)styleIndex,-1);
          __go=-1;
        }
    }
    return 1;
  }
	
  ////////////////////////////////////////////////////////////////////////
  private int pickMarkColor(int declPid) throws Exception
  {
    int pid=0,__go=0;
    while (__go>=0) switch(__go)
    {
      case 0/*farbe_markieren*/:
        {
          pid=0;
          pickedRed=(int)markRed;
          pickedGreen=(int)markGreen;
          pickedBlue=(int)markBlue;
          colorDialogTitle = ebus.getString("Farbe Markierung");
          EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle,(int)pickedRed,(int)pickedGreen,(int)pickedBlue);
          colorReturn=retcode.returnCode;
          if (retcode.returnCode!=0)
          {
            pickedRed=retcode.red;
            pickedGreen=retcode.green;
            pickedBlue=retcode.blue;
          }
          if (colorReturn==0)
          {
            abortFlag=0;
            if (abortFlag==0) return 1;
          }
          markRed=pickedRed;
          markGreen=pickedGreen;
          markBlue=pickedBlue;
          __displayAll(0);
          if (__macros(70, declPid)==-1) return -1;
          __go=-1;
        }
    }
    return 1;
  }
	
  ////////////////////////////////////////////////////////////////////////
  private int pickHighlightColor(int declPid) throws Exception
  {
    int pid=0,__go=0;
    while (__go>=0) switch(__go)
    {
      case 0/*farbe_hervorheben*/:
        {
          pid=0;
          pickedRed=(int)highlightRed;
          pickedGreen=(int)highlightGreen;
          pickedBlue=(int)highlightBlue;
          colorDialogTitle = ebus.getString("Farbe Hervorhebung");
          EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle,(int)pickedRed,(int)pickedGreen,(int)pickedBlue);
          colorReturn=retcode.returnCode;
          if (retcode.returnCode!=0)
          {
            pickedRed=retcode.red;
            pickedGreen=retcode.green;
            pickedBlue=retcode.blue;
          }
          if (colorReturn==0)
          {
            abortFlag=0;
            if (abortFlag==0) return 1;
          }
          highlightRed=pickedRed;
          highlightGreen=pickedGreen;
          highlightBlue=pickedBlue;
          __displayAll(0);
          if (__macros(71, declPid)==-1) return -1;
          __go=-1;
        }
    }
    return 1;
  }
  
  ////////////////////////////////////////////////////////////////////////
  private int pickMainWindowColor(int declPid) throws Exception
  {
    int pid=0,__go=0;
    while (__go>=0) switch(__go)
    {
      case 0/*farbe_mainwindow*/:
        {
          pid=0;
          pickedRed=(int)mainWindowRed;
          pickedGreen=(int)mainWindowGreen;
          pickedBlue=(int)mainWindowBlue;
          colorDialogTitle = ebus.getString("Farbe Mainwindow");
          EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle,(int)pickedRed,(int)pickedGreen,(int)pickedBlue);
          colorReturn=retcode.returnCode;
          if (retcode.returnCode!=0)
          {
            pickedRed=retcode.red;
            pickedGreen=retcode.green;
            pickedBlue=retcode.blue;
          }
          if (colorReturn==0)
          {
            abortFlag=0;
            if (abortFlag==0) return 1;
          }
          mainWindowRed=pickedRed;
          mainWindowGreen=pickedGreen;
          mainWindowBlue=pickedBlue;
          __displayAll(0);
          if (__macros(72, declPid)==-1) return -1;
          __go=-1;
        }
    }
    return 1;
  }
		
  ////////////////////////////////////////////////////////////////////////
  private int pickWindowColor(int declPid) throws Exception
  {
    int pid=0,__go=0;
    while (__go>=0) switch(__go)
    {
      case 0/*farbe_window*/:
        {
          pid=0;
          pickedRed=(int)windowRed;
          pickedGreen=(int)windowGreen;
          pickedBlue=(int)windowBlue;
          colorDialogTitle = ebus.getString("Farbe Window");
          EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle,(int)pickedRed,(int)pickedGreen,(int)pickedBlue);
          colorReturn=retcode.returnCode;
          if (retcode.returnCode!=0)
          {
            pickedRed=retcode.red;
            pickedGreen=retcode.green;
            pickedBlue=retcode.blue;
          }
          if (colorReturn==0)
          {
            abortFlag=0;
            if (abortFlag==0) return 1;
          }
          windowRed=pickedRed;
          windowGreen=pickedGreen;
          windowBlue=pickedBlue;
          __displayAll(0);
          if (__macros(73, declPid)==-1) return -1;
          __go=-1;
        }
    }
    return 1;
  }
		
  ////////////////////////////////////////////////////////////////////////
  private int pickSelectColor(int declPid) throws Exception
  {
    int pid=0,__go=0;
    while (__go>=0) switch(__go)
    {
      case 0/*farbe_select*/:
        {
          pid=0;
          pickedRed=(int)selectRed;
          pickedGreen=(int)selectGreen;
          pickedBlue=(int)selectBlue;
          colorDialogTitle = ebus.getString("Farbe SELECT/SELECTA");
          EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle,(int)pickedRed,(int)pickedGreen,(int)pickedBlue);
          colorReturn=retcode.returnCode;
          if (retcode.returnCode!=0)
          {
            pickedRed=retcode.red;
            pickedGreen=retcode.green;
            pickedBlue=retcode.blue;
          }
          if (colorReturn==0)
          {
            abortFlag=0;
            if (abortFlag==0) return 1;
          }
          selectRed=pickedRed;
          selectGreen=pickedGreen;
          selectBlue=pickedBlue;
          __displayAll(0);
          if (__macros(74, declPid)==-1) return -1;
          __go=-1;
        }
    }
    return 1;
  }
	
  ////////////////////////////////////////////////////////////////////////
  private int pickMainGradientColorA(int declPid) throws Exception
  {
    int pid=0,__go=0;
    while (__go>=0) switch(__go)
    {
      case 0/*farbe_gradient_mainwindow_a*/:
        {
          pid=0;
          pickedRed=(int)mainGradientRedA;
          pickedGreen=(int)mainGradientGreenA;
          pickedBlue=(int)mainGradientBlueA;
          colorDialogTitle = ebus.getString("Farbverlauf Mainwindow");
          EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle,(int)pickedRed,(int)pickedGreen,(int)pickedBlue);
          colorReturn=retcode.returnCode;
          if (retcode.returnCode!=0)
          {
            pickedRed=retcode.red;
            pickedGreen=retcode.green;
            pickedBlue=retcode.blue;
          }
          if (colorReturn==0)
          {
            abortFlag=0;
            if (abortFlag==0) return 1;
          }
          mainGradientRedA=pickedRed;
          mainGradientGreenA=pickedGreen;
          mainGradientBlueA=pickedBlue;
          __displayAll(0);
          if (__macros(28, declPid)==-1) return -1;
          __go=-1;
        }
    }
    return 1;
  }
		
  ////////////////////////////////////////////////////////////////////////
  private int pickMainGradientColorB(int declPid) throws Exception
  {
    int pid=0,__go=0;
    while (__go>=0) switch(__go)
    {
      case 0/*farbe_gradient_mainwindow_b*/:
        {
          pid=0;
          pickedRed=(int)mainGradientRedB;
          pickedGreen=(int)mainGradientGreenB;
          pickedBlue=(int)mainGradientBlueB;
          colorDialogTitle = ebus.getString("Farbverlauf Mainwindow");
          EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle,(int)pickedRed,(int)pickedGreen,(int)pickedBlue);
          colorReturn=retcode.returnCode;
          if (retcode.returnCode!=0)
          {
            pickedRed=retcode.red;
            pickedGreen=retcode.green;
            pickedBlue=retcode.blue;
          }
          if (colorReturn==0)
          {
            abortFlag=0;
            if (abortFlag==0) return 1;
          }
          mainGradientRedB=pickedRed;
          mainGradientGreenB=pickedGreen;
          mainGradientBlueB=pickedBlue;
          __displayAll(0);
          if (__macros(28, declPid)==-1) return -1;
          __go=-1;
        }
    }
        return 1;
  }
		
  ////////////////////////////////////////////////////////////////////////
  private int pickWindowGradientColorA(int declPid) throws Exception
  {
    int pid=0,__go=0;
    while (__go>=0) switch(__go)
    {
      case 0/*farbe_gradient_window_a*/:
        {
          pid=0;
          pickedRed=(int)windowGradientRedA;
          pickedGreen=(int)windowGradientGreenA;
          pickedBlue=(int)windowGradientBlueA;
          colorDialogTitle = ebus.getString("Farbverlauf Window");
          EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle,(int)pickedRed,(int)pickedGreen,(int)pickedBlue);
          colorReturn=retcode.returnCode;
          if (retcode.returnCode!=0)
          {
            pickedRed=retcode.red;
            pickedGreen=retcode.green;
            pickedBlue=retcode.blue;
          }
          if (colorReturn==0)
          {
            abortFlag=0;
            if (abortFlag==0) return 1;
          }
          windowGradientRedA=pickedRed;
          windowGradientGreenA=pickedGreen;
          windowGradientBlueA=pickedBlue;
          __displayAll(0);
          if (__macros(29, declPid)==-1) return -1;
          __go=-1;
        }
    }
    return 1;
  }
	
  ////////////////////////////////////////////////////////////////////////
  private int pickWindowGradientColorB(int declPid) throws Exception
  {
    int pid=0,__go=0;
    while (__go>=0) switch(__go)
    {
      case 0/*farbe_gradient_window_b*/:
        {
          pid=0;
          pickedRed=(int)windowGradientRedB;
          pickedGreen=(int)windowGradientGreenB;
          pickedBlue=(int)windowGradientBlueB;
          colorDialogTitle = ebus.getString("Farbverlauf Window");
          EbusChooseColorRetcode retcode = ebusmain.__choosecolor(colorDialogTitle,(int)pickedRed,(int)pickedGreen,(int)pickedBlue);
          colorReturn=retcode.returnCode;
          if (retcode.returnCode!=0)
          {
            pickedRed=retcode.red;
            pickedGreen=retcode.green;
            pickedBlue=retcode.blue;
          }
          if (colorReturn==0)
          {
            abortFlag=0;
            if (abortFlag==0) return 1;
          }
          windowGradientRedB=pickedRed;
          windowGradientGreenB=pickedGreen;
          windowGradientBlueB=pickedBlue;
          __displayAll(0);
          if (__macros(29, declPid)==-1) return -1;
          __go=-1;
        }
    }
      return 1;
  }
}
