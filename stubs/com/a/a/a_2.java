// Stand-in for the crash-reporting kit (not served): a plain object that is handed to a.a.a.a.c.
package com.a.a;

public class a_2 {
}
