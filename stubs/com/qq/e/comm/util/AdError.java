// Stand-in for the GDT ad SDK, which no registry serves: the error type of onNoAD.
package com.qq.e.comm.util;

public class AdError {
}
