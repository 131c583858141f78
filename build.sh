#!/usr/bin/env bash
set -eu
npm install
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
cap=node_modules/@capacitor/android/capacitor/src/main
cp='target/lib/*:target/classes:src/test/resources'
pkgs=com.getcapacitor.android
for aar in target/lib/*.aar; do
    d=${aar%.aar}
    unzip -qo $aar -d $d
    cp+=:$d/classes.jar
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
n=0
for res in $cap/res src/main/res target/lib/*/res; do
    aapt2 compile --dir $res -o target/$((n++)).zip
done
awk '/ class /{t=$5} /0x/{n=$4; if (t=="style") gsub("_",".",n); print "com.fenlarex.aed:" t "/" n "=" substr($6,1,10)}' \
    src/main/java/com/fenlarex/aed/R.java > target/ids
aapt2 link -I target/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml -o target/app.apk \
    -A src/main/assets -A $cap/assets --auto-add-overlay --stable-ids target/ids \
    --java target/gen --extra-packages $pkgs target/*.zip
rm target/gen/com/fenlarex/aed/R.java
javac -d target/classes -cp "$cp" $(find src/*/java $cap/java target/gen -name '*.java')
java -cp "$cp" org.junit.runner.JUnitCore com.fenlarex.aed.MainActivityTest
