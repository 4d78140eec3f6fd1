/*
 * Declares two public integer codes: CODE_ONE as 1 and CODE_TWO as 2.
 */
package com.syvivik.app.modules.main;

/**
 * 常量
 *
 */
public class ModuleConstants {


     public  static  final int CODE_ONE = 1;
     public  static  final int CODE_TWO = 2;
}
