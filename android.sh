#!/usr/bin/env bash
# Compose AARs' classes and R$id into target/classes (Maven puts no AAR on a class path)
set -e
for a in androidx.{activity:activity{,-compose}:1.11.0,compose.{material3:material3-android:1.4.0,\
material:material-ripple-android:1.8.1,{foundation:foundation{,-layout},animation:animation-core,runtime:runtime{,-saveable},\
ui:ui{,-geometry,-graphics,-text,-unit,-util}}-android:1.9.4},core:core{,-ktx}:1.15.0,arch.core:core-runtime:2.2.0,\
{core:core-viewtree,customview:customview-poolingcontainer}:1.0.0,test:monitor:1.8.0,savedstate:savedstate{,-compose}-android:1.3.3,\
lifecycle:lifecycle-{runtime,viewmodel,runtime-compose,viewmodel-savedstate}-android:2.9.4}:aar \
  androidx.{lifecycle:lifecycle-common-jvm:2.9.4,collection:collection-jvm:1.5.0,arch.core:core-common:2.2.0} \
  org.jetbrains.kotlinx:kotlinx-coroutines-android:1.10.2
do mvn -q dependency:copy -Dartifact=$a -DoutputDirectory=target/aar; done
mkdir -p target/classes && cd target/classes
for f in ../aar/*.jar; do jar xf $f; done
for f in ../aar/*.aar; do
  d=${f%.aar} && mkdir -p $d && (cd $d && jar xf ../${f##*/}) && jar xf $d/classes.jar
  awk -v p=$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-) -v b=$((n++)) 'BEGIN { print "package " p \
    ";public class R{public static class id{" } /^int id/ { print "public static int " $3 "=" 2130706432 + b * 4096 + NR ";" }
    END { print "}}" }' $d/R.txt > $d/R.java
done
javac -d . ../aar/*/R.java
