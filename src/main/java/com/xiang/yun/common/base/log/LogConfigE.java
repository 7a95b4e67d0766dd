package com.xiang.yun.common.base.log;

/** One log setting; AdConfig carries an array of them. */
public class LogConfigE {
}
