package com.welrora.orca.ccr
