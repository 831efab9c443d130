/*
 * An empty FileProvider subclass that gives this module its own provider class.
 */
package com.qw.photo

import androidx.core.content.FileProvider

class CoCoFileProvider: FileProvider()
