// Stand-in for the Firebase entry point (not served): the receiver of the analytics extension.
package com.google.firebase

object Firebase
